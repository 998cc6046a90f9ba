/*
 * Identifies one zone by its appliance serial plus an integer zone id; data-class equality
 * compares all three fields.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ZoneIdentifier

data class ApplianceZone(
	val serialNumber: SerialNumber,
	val zoneId: Int,
	val identifier: ZoneIdentifier
)
