/*
 * Routing for the name screen: presentDashboard only logs and then calls the inherited goBack.
 */
package com.briratia.hau.smarthome.home.registration.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class RegistrationNameRouter : BaseRouter() {

    fun presentDashboard() {
        Log.i("Present dashboard screen")
        goBack()
    }
}
