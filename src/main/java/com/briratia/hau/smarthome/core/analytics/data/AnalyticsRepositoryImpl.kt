/*
 * Holds the user's analytics choice: the enabled flag lives in the injected Boolean preference,
 * while whether consent was given is only an in-memory field. Each setter writes both, and the
 * reset clears consent and disables tracking.
 */
package com.briratia.hau.smarthome.core.analytics.data

import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository
import com.briratia.hau.smarthome.core.preferences.Preference

class AnalyticsRepositoryImpl(private val preferences: Preference<Boolean>): AnalyticsRepository {

    /**
     * Starts false on every new instance, whatever the stored preference says.
     */
    internal var isTrackingConsentSet: Boolean = false

    override fun isTrackingEnabled(): Boolean {
        return preferences.get()
    }

    override fun isConsentSet(): Boolean {
        return isTrackingConsentSet
    }

    override fun setConsentAndEnableTracking() {
        isTrackingConsentSet = true
        preferences.put(true)
    }

    override fun setConsentAndDisableTracking() {
        isTrackingConsentSet = true
        preferences.put(false)
    }

    override fun resetConsentAndDisableTracking() {
        isTrackingConsentSet = false
        preferences.put(false)
    }

}
