/*
 * Callback the appliance list uses to report a tapped appliance row.
 */
package com.briratia.hau.smarthome.home.core.ui

interface ApplianceClickListener {
    fun onApplianceClicked(applianceItem: ApplianceItem)
}
