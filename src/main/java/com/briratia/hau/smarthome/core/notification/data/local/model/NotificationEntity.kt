package com.briratia.hau.smarthome.core.notification.data.local.model

/**
 * entityId defaults to 0; notificationType has no counterpart in the domain model.
 */
internal data class NotificationEntity(
    val entityId: Int = 0,
    val sentTime: Long,
    val version: String,
    val deviceId: String,
    val zoneId: Int?,
    val notificationType: String?,
    val severity: String?,
    val acknowledged: Boolean
)
