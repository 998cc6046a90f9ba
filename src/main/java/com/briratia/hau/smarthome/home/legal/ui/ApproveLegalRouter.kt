/*
 * Picks the next screen after the legal step, with isLoginFlow choosing between the path taken
 * during login and the path taken once home was already reached. The flag starts as false, so it
 * has to be set before presentHome or logout is called for the login path to be used.
 */
package com.briratia.hau.smarthome.home.legal.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class ApproveLegalRouter : BaseRouter() {

    var isLoginFlow = false

    fun presentAnalyticsConsent() {
        Log.i("Present analytics tracking consent")
        tryToNavigate(ApproveLegalFragmentDirections.actionLegalToTracking(isLoginFlow))
    }

    fun presentHome() {
        Log.i("Present home screen")
        // When isLoginFlow is true, action_legalToHome navigates forward; when it is false, goBack
        // is called instead of navigating to a new home destination.
        if (isLoginFlow) {
            Log.d("Go forward to home screen")
            tryToNavigate(ApproveLegalFragmentDirections.actionLegalToHome())
        } else {
            Log.d("Go back to home screen")
            goBack()
        }
    }

    fun logout() {
        Log.i("Present login screen for logout")
        if (isLoginFlow) {
            Log.d("Logout from legal before home screen")
            tryToNavigate(ApproveLegalFragmentDirections.actionSplashLogout(true))    // true for logout
        } else {
            Log.d("Logout from legal after home screen")
            tryToNavigate(ApproveLegalFragmentDirections.actionHomeLogout(true))      // true for logout
        }
    }
}
