package com.briratia.hau.smarthome.core.legal.domain.usecase

import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import io.reactivex.Flowable

/**
 * The documents still to approve, from the session cache when it holds them, updated after each
 * approval.
 */
class GetLegalDocumentsToApproveUseCase(
    private val legalRepository: LegalRepository
) {
    operator fun invoke(language: String, countryCode: String): Flowable<List<LegalDocument>> =
        legalRepository.loadLegalDocumentsToApprove(language, countryCode, false)
}
