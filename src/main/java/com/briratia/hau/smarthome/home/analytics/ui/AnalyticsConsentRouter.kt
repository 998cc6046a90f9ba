/*
 * Leaves the consent screen: in the login flow it navigates forward to home, otherwise it goes
 * back to the screen that opened it.
 */
package com.briratia.hau.smarthome.home.analytics.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

internal class AnalyticsConsentRouter : BaseRouter() {

    fun presentHome(isLoginFlow: Boolean) {
        Log.i("Present home screen")
        if (isLoginFlow) {
            Log.d("Go forward to home screen")
            tryToNavigate(AnalyticsConsentFragmentDirections.actionTrackingToHome())
        } else {
            Log.d("Go back to home screen")
            goBack()
        }
    }
}
