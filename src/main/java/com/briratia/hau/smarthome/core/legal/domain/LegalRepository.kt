/*
 * Domain contract for fetching legal documents and recording their acceptance, keyed by language
 * and country code.
 */
package com.briratia.hau.smarthome.core.legal.domain

import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface LegalRepository {
    fun loadLegalDocuments(
        language: String,
        countryCode: String
    ): Single<List<LegalDocument>>

    /**
     * Unlike loadLegalDocuments, this returns a Flowable that can emit more than one list;
     * isReload's effect depends on the implementation.
     */
    fun loadLegalDocumentsToApprove(
        language: String,
        countryCode: String,
        isReload: Boolean
    ): Flowable<List<LegalDocument>>

    fun approveLegalDocument(
        language: String,
        countryCode: String,
        legalDocument: LegalDocument
    ): Completable
}
