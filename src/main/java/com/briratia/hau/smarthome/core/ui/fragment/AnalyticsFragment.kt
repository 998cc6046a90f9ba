/*
 * A fragment base that logs a screen-view event through the injected Analytics each time it
 * resumes, using the name its subclass gives in screenName.
 */
package com.briratia.hau.smarthome.core.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName

import org.koin.android.ext.android.inject

abstract class AnalyticsFragment : Fragment {

    /**
     * Koin resolves this lazily, the first time an event is sent.
     */
    private val analytics: Analytics by inject()

    constructor(): super()

    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen logs another view.
        sendAnalyticsEvent(screenName().getScreenViewEvent())
    }

    fun sendAnalyticsEvent(event: AnalyticsEvent) {
        analytics.logEvent(event)
    }

    protected abstract fun screenName(): ScreenName
}
