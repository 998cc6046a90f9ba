/*
 * Bundles an appliance's serial, type, optional name and picture URL, and a number defaulting to 1
 * into one Serializable value.
 */
package com.briratia.hau.smarthome.home.registration.ui.model

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import java.io.Serializable

/**
 * Model which represents an appliance by their data set.
 */
data class ApplianceInfo(
    val serialNumber: SerialNumber,
    val name: String?,
    val type: ApplianceType,
    val pictureUrl: String?,
    val applianceNo: Int = 1
) : Serializable {
    companion object {
        /**
         * Declaring this const in the companion makes it the static field that Java serialization
         * checks.
         */
        const val serialVersionUID: Long = 1
    }
}
