/*
 * Row model for one appliance in the selectable appliance list.
 */
package com.briratia.hau.smarthome.home.core.ui

import com.briratia.hau.smarthome.core.SerialNumber

data class ApplianceItem(
    val serialNumber: SerialNumber,
    val nickname: String,
    val isSelected: Boolean = false
)
