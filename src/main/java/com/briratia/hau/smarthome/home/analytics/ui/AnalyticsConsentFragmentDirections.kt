/*
 * Exposes the one navigation action from the consent screen to home; the private constructor keeps
 * the class from being instantiated.
 */
package com.briratia.hau.smarthome.home.analytics.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R

internal class AnalyticsConsentFragmentDirections private constructor() {
    companion object {
        fun actionTrackingToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trackingToHome)
    }
}
