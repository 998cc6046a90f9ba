/*
 * Answers whether analytics tracking is on by passing the repository's tracking flag straight
 * through.
 */
package com.briratia.hau.smarthome.core.analytics.domain.usecase

import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository

class CheckAnalyticsTrackingUseCase(private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(): Boolean {
        return analyticsRepository.isTrackingEnabled()
    }
}
