/*
 * One row per appliance serial in table controls, holding its whole control list as a single
 * string plus an update time.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "controls")
data class ControlEntity(
    @PrimaryKey
    val serial: String,
    val controls: String,
    val lastUpdated: Date
)
