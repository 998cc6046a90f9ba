/*
 * Applies an accept or decline choice by switching collection on or off in analytics, then
 * recording in the repository that consent was given, with the matching tracking flag.
 */
package com.briratia.hau.smarthome.core.analytics.domain.usecase

import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository

// Use case that will apply user's choice
class SetAnalyticsStatusUseCase(private val analytics: Analytics, private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(isAccepted: Boolean) {
        if (isAccepted) {
            analytics.enableCollection()
            analyticsRepository.setConsentAndEnableTracking()
        } else {
            analytics.disableCollection()
            analyticsRepository.setConsentAndDisableTracking()
        }
    }
}
