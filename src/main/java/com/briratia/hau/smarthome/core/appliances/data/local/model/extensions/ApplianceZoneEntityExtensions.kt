/*
 * Converts a stored zone entity to a domain ApplianceZone by wrapping the serial in SerialNumber,
 * keeping zoneId as is, and parsing the identifier string with ZoneIdentifier.parseValue.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.model.extensions

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ZoneIdentifier
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceZone

fun ApplianceZoneEntity.toDomainModel(): ApplianceZone {
    return ApplianceZone(SerialNumber(serial), zoneId, ZoneIdentifier.parseValue(identifier))
}
