/*
 * Tests LegalRepositoryImpl through its use cases against an in-process LegalApi whose pending
 * list shrinks as documents are approved. The first test subscribes to the documents to approve,
 * approves TERMS, and expects that same stream to emit PRIVACY alone. It then runs the check use
 * case and counts server fetches to show no second fetch was made. The second test makes approval
 * throw and expects the error to reach the caller with no new emission.
 */
package com.briratia.hau.smarthome.core.legal

import com.briratia.hau.smarthome.core.legal.data.LegalRepositoryImpl
import com.briratia.hau.smarthome.core.legal.data.remote.LegalApi
import com.briratia.hau.smarthome.core.legal.data.remote.model.LegalResponseDataModel
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocumentType
import com.briratia.hau.smarthome.core.legal.domain.usecase.ApproveLegalDocumentUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.CheckLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.GetLegalDocumentsToApproveUseCase
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class LegalRepositoryImplTest {

    /** The server's side: documents to approve until accepted. */
    private class Server : LegalApi {
        val pending = mutableListOf(
            LegalResponseDataModel("TERMS", "3", "terms"),
            LegalResponseDataModel("PRIVACY", "2", "privacy")
        )
        /**
         * Counts fetches of the documents to approve, so a test can tell a repository answer from
         * a server round trip.
         */
        var toApproveCalls = 0

        /**
         * toList returns a copy, so a later removeAll cannot change lists already handed out.
         */
        override fun getLegalDocuments(language: String, countryCode: String) = Single.just(pending.toList())

        override fun getLegalDocumentsToApprove(language: String, countryCode: String): Single<List<LegalResponseDataModel>> {
            toApproveCalls++
            return Single.just(pending.toList())
        }

        var refuses = false

        override fun approveLegalDocument(language: String, countryCode: String, type: String) =
            Completable.fromAction {
                // When refuses is set, check throws IllegalStateException inside fromAction, which
                // the Completable reports as an error. The pending list is left unchanged.
                check(!refuses) { "approval failed" }
                pending.removeAll { it.legalDocumentType == type }
            }
    }

    @Test
    fun `approving updates the pending list, and later checks use the session cache`() {
        val server = Server()
        val repository = LegalRepositoryImpl(server)
        val documents = GetLegalDocumentsToApproveUseCase(repository)("en", "gb").test()

        val terms = documents.values().single().first { it.type == LegalDocumentType.TERMS }
        ApproveLegalDocumentUseCase(repository)("en", "gb", terms).test().assertComplete()

        assertEquals(listOf(LegalDocumentType.PRIVACY), documents.values().last().map { it.type })
        val check = CheckLegalDocumentsToApproveUseCase(repository)("en", "gb", false).test()
        check.assertValue(true)
        // One fetch in total: the initial subscription fetched, and the later check was answered
        // without another call.
        assertEquals(1, server.toApproveCalls)
    }

    @Test
    fun `a failed approval reaches the caller and the document stays to approve`() {
        val server = Server().apply { refuses = true }
        val repository = LegalRepositoryImpl(server)
        val documents = GetLegalDocumentsToApproveUseCase(repository)("en", "gb").test()

        val terms = documents.values().single().first { it.type == LegalDocumentType.TERMS }
        ApproveLegalDocumentUseCase(repository)("en", "gb", terms).test().assertError(IllegalStateException::class.java)

        // There is still only the first emission, so the failed approval pushed no updated list.
        assertEquals(1, documents.values().size)
    }
}
