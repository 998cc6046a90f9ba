package com.briratia.hau.smarthome.core.legal.domain.usecase

import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import io.reactivex.Flowable

/**
 * Emits whether any legal document still waits for approval, again after each approval.
 * isReload fetches the list from the server instead of the session cache.
 */
class CheckLegalDocumentsToApproveUseCase(
    private val legalRepository: LegalRepository
) {
    operator fun invoke(language: String, countryCode: String, isReload: Boolean): Flowable<Boolean> =
        legalRepository.loadLegalDocumentsToApprove(language, countryCode, isReload)
            .map { it.isNotEmpty() }
}
