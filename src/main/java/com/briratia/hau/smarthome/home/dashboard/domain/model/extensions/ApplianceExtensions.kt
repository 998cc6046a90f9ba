/*
 * Copies an appliance's serial number, nickname and selection flag into a list row model.
 */
package com.briratia.hau.smarthome.home.dashboard.domain.model.extensions

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem

fun Appliance.toListItemModel(): ApplianceItem =
    ApplianceItem(serialNumber, nickname, isSelected)
