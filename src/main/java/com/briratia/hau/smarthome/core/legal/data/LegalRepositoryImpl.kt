/*
 * Serves legal documents from LegalApi and tracks which still need approval. Documents to approve
 * come from the network on reload or when the in-memory cache is empty, and are otherwise read
 * from the cache. Approving calls the API, then marks the cache entry approved and pushes the
 * remaining unapproved list through a subject merged into the approval stream, so subscribers see
 * the list shrink.
 */
package com.briratia.hau.smarthome.core.legal.data

import com.briratia.hau.smarthome.core.legal.data.local.model.ApproveWrapper
import com.briratia.hau.smarthome.core.legal.data.remote.LegalApi
import com.briratia.hau.smarthome.core.legal.data.remote.model.extensions.toDomainModel
import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocumentType
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class LegalRepositoryImpl(private val legalApi: LegalApi) : LegalRepository {

    /**
     * Keyed by type, so if a response repeats a type, only the later document and index are kept.
     */
    private val documentsCache = ConcurrentHashMap<LegalDocumentType, ApproveWrapper>()
    /**
     * Without replay, only subscribers already merged in receive approval updates.
     */
    private val documentsSubject = PublishSubject.create<List<LegalDocument>>()

    override fun loadLegalDocuments(language: String, countryCode: String): Single<List<LegalDocument>> {
        return legalApi.getLegalDocuments(language, countryCode)
            .map { it.map { response -> response.toDomainModel() } }
    }

    override fun loadLegalDocumentsToApprove(language: String, countryCode: String, isReload: Boolean): Flowable<List<LegalDocument>> {
        // Updates equal to the previous list by equals() are dropped.
        return Flowable.merge(
            getDocumentsFromLocalOrRemote(language, countryCode, isReload),
            documentsSubject.toFlowable(BackpressureStrategy.LATEST)
        ).distinctUntilChanged()
    }

    /**
     * The cache changes only after the API call completes; on failure the document stays pending.
     */
    override fun approveLegalDocument(language: String, countryCode: String, legalDocument: LegalDocument): Completable {
        return legalApi.approveLegalDocument(language, countryCode, legalDocument.type.name)
            .andThen(updateLocalCache(legalDocument.type))
    }

    private fun getDocumentsFromLocalOrRemote(language: String, countryCode: String, isReload: Boolean): Flowable<List<LegalDocument>> {
        // A non-empty cache is reused even when every entry is approved, which yields an empty
        // list.
        val documents = when {
            isReload -> getRemoteDocuments(language, countryCode)
            documentsCache.isEmpty() -> getRemoteDocuments(language, countryCode)
            else -> Single.just(getLocalDocuments())
        }

        // never() keeps this source open after its single list, so the merged stream does not
        // complete from this branch.
        return documents.toFlowable().concatWith(Flowable.never())
    }

    private fun getRemoteDocuments(language: String, countryCode: String): Single<List<LegalDocument>> {
        return legalApi.getLegalDocumentsToApprove(language, countryCode)
            .map { it.map { response -> response.toDomainModel() } }
            .map { saveToLocalCache(it) }
    }

    /**
     * Unapproved documents in response order: cached indices 0, 1, 2 with 1 approved yield
     * documents 0 then 2.
     */
    private fun getLocalDocuments() =
        documentsCache.values.toList()
            .filterNot { it.isApproved }
            .sortedBy { it.index }
            .map { with(ApproveWrapper) { it.extractDocument() } }

    private fun saveToLocalCache(documents: List<LegalDocument>): List<LegalDocument> {
        // Clearing first drops types the new response no longer contains.
        documentsCache.clear()
        documents.forEachIndexed { index, document ->
            documentsCache[document.type] = ApproveWrapper(document, index, false)
        }

        return getLocalDocuments()
    }

    private fun updateLocalCache(documentType: LegalDocumentType): Completable =
        Completable.fromCallable {
            // An unknown type leaves the cache unchanged, but the current list is still emitted.
            documentsCache[documentType]?.copy(isApproved = true)?.let { documentsCache[documentType] = it }
            documentsSubject.onNext(getLocalDocuments())
        }
}
