/*
 * A callback through which appliance rows report a tap on their item.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance

interface ApplianceClickListener {
    fun onApplianceClicked(appliance: Appliance)
}
