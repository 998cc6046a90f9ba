/*
 * Contract for switching analytics collection on or off and for logging single events.
 */
package com.briratia.hau.smarthome.core.analytics.domain

import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent

interface Analytics {
    fun enableCollection()
    fun disableCollection()
    fun logEvent(event: AnalyticsEvent)
}
