/*
 * Forwards the approval of one legal document, for a language and country, to the repository and
 * returns its Completable unchanged.
 */
package com.briratia.hau.smarthome.core.legal.domain.usecase

import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import io.reactivex.Completable

class ApproveLegalDocumentUseCase(
    private val legalRepository: LegalRepository
) {
    operator fun invoke(language: String, countryCode: String, legalDocument: LegalDocument): Completable =
        legalRepository.approveLegalDocument(language, countryCode, legalDocument)
}
