/*
 * Reports consent as settled when the repository has a stored consent choice or tracking is
 * enabled.
 */
package com.briratia.hau.smarthome.core.analytics.domain.usecase

import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository

class CheckAnalyticsConsentUseCase(private val analyticsRepository: AnalyticsRepository) {

    operator fun invoke() = analyticsRepository.isConsentSet() || analyticsRepository.isTrackingEnabled()
}
