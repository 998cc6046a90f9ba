/*
 * Room row giving one zone of an appliance an identifier; each serial and zoneId pair is unique.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.model

import androidx.room.Entity

@Entity(
    primaryKeys = ["serial", "zoneId"],
    tableName = "appliance_zones"
)
data class ApplianceZoneEntity(
    val serial: String,
    val zoneId: Int,
    val identifier: String,
)
