/*
 * Forwards analytics events to Firebase Analytics only while the repository reports tracking as
 * enabled; enableCollection and disableCollection switch Firebase collection without touching that
 * check.
 */
package com.briratia.hau.smarthome.core.analytics.data

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.extensions.BundleFactory
import com.briratia.hau.smarthome.core.log.Log

class AnalyticsImpl(private val context: Context,
                    private val repository: AnalyticsRepository,
                    private val bundleFactory: BundleFactory = BundleFactory()): Analytics {

    /**
     * Fetched through getInstance on every access instead of being stored in a field.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    override fun enableCollection() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun disableCollection() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    override fun logEvent(event: AnalyticsEvent) {
        // When tracking is off, the event is dropped before logging, so nothing is printed or
        // sent.
        if(!repository.isTrackingEnabled()) return
        // Log
        Log.d("Analytics event: $event")
        // Send it to firebase
        val bundle: Bundle? = if (event.params.isNotEmpty()) bundleFactory.fromMap(event.params) else null
        // An event with no params is sent with a null bundle rather than an empty one.
        firebaseAnalytics.logEvent(event.name, bundle)
    }

}
