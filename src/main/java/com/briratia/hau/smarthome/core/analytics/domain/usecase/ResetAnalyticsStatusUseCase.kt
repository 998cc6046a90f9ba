/*
 * Turns analytics collection off first, then has the repository reset the stored consent choice
 * and disable tracking.
 */
package com.briratia.hau.smarthome.core.analytics.domain.usecase

import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository

class ResetAnalyticsStatusUseCase(private val analytics: Analytics, private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke() {
        analytics.disableCollection()
        analyticsRepository.resetConsentAndDisableTracking()
    }
}
