/*
 * Maps each ice maker error case to a string resource id. NO_ERROR carries null, meaning no text
 * is shown.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import com.briratia.hau.smarthome.home.R

enum class IceMakerErrorText(val errorTextId: Int?) {
    NO_ERROR(null),
    DRAWER_MISSING(R.string.dashboard_control_icemaker_drawer_missing_description),
    DRAWER_FULL(R.string.dashboard_control_icemaker_drawer_full_description),
    WATER_TANK_EMPTY(R.string.dashboard_control_icemaker_water_tank_empty_description),
    /**
     * Takes its string from the app-level R, unlike the others, which come from the home module's
     * R.
     */
    SENDING_FAILED(com.briratia.hau.smarthome.R.string.appliance_settings_general_error)
}
