/*
 * Wraps the two splash exits, logging each route before handing the matching
 * SplashFragmentDirections target to the base router.
 */
package com.briratia.hau.smarthome.splash.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class SplashRouter : BaseRouter() {

    /**
     * Navigate to the Home screen
     */
    fun presentHome() {
        Log.i("Routing to home screen")
        tryToNavigate(SplashFragmentDirections.actionSplashToHome())
    }

    /**
     * Navigate to the Login screen
     */
    fun presentLogin() {
        Log.i("Routing to login screen")
        // Relies on the default isLogout value of false.
        tryToNavigate(SplashFragmentDirections.actionSplashToLogin())
    }
}
