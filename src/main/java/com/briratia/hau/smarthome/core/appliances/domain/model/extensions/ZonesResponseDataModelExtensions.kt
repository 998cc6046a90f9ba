/*
 * Converts a zone response into a storage row, linking it to an appliance through the serial the
 * caller passes in, not through any field of the response.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model.extensions

import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ZonesResponseDataModel

internal fun ZonesResponseDataModel.toEntity(serialNumber: String) = ApplianceZoneEntity(
    serial = serialNumber,
    zoneId = zoneId,
    identifier = identifier
)
