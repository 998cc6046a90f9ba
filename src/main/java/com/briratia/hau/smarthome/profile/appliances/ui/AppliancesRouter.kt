/*
 * Sends the user from the appliance list to one appliance's detail screen, using BaseRouter's
 * tryToNavigate with the generated navigation action.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class AppliancesRouter : BaseRouter() {

    fun presentApplianceDetail(appliance: Appliance) {
        Log.i("Presenting appliance details")
        tryToNavigate(AppliancesFragmentDirections.actionApplianceDetails(appliance))
    }
}
