package com.briratia.hau.smarthome.core.legal.domain.usecase

import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import io.reactivex.Single

/**
 * All legal documents of the given language and country, approved or not.
 */
class GetLegalDocumentsUseCase(
    private val legalRepository: LegalRepository
) {
    operator fun invoke(languageCode: String, countryCode: String): Single<List<LegalDocument>> =
        legalRepository.loadLegalDocuments(languageCode, countryCode)
}
