/*
 * Contract for reading and changing tracking consent and whether tracking is enabled.
 */
package com.briratia.hau.smarthome.core.analytics.domain

interface AnalyticsRepository {
    fun isTrackingEnabled(): Boolean
    fun isConsentSet(): Boolean
    fun setConsentAndEnableTracking()
    fun setConsentAndDisableTracking()
    fun resetConsentAndDisableTracking()
}
