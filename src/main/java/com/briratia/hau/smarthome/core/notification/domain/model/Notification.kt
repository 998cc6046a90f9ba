package com.briratia.hau.smarthome.core.notification.domain.model

/**
 * Notification Domain Model
 */
data class Notification(
    val deviceId: String,
    val sentTime: Long,
    val entityId: Int,
    val version: String,
    val zoneId: Int?,
    val severity: SeverityType,
    val acknowledged: Boolean
)
