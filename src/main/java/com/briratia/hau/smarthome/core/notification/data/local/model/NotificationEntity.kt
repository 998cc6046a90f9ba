package com.briratia.hau.smarthome.core.notification.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns entityId on insert because autoGenerate treats the default 0 as unset. sentTime is
 * stored in a column named timestamp.
 */
@Entity(tableName = "Notification")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val entityId: Int = 0,
    @ColumnInfo(name = "timestamp")
    val sentTime: Long,
    val version: String,
    val deviceId: String,
    val zoneId: Int?,
    val notificationType: String?,
    val severity: String?,
    val acknowledged: Boolean
)
