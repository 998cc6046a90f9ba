/*
 * Message payload in which zoneId, notificationType, severity and cancel may be null. Most of its
 * fields reappear on NotificationEntity.
 */
package com.briratia.hau.smarthome.core.notification.data.remote.model

data class MessageDataModel(
    val messageType: String,
    val version: String,
    val deviceId: String,
    val zoneId: Int?,
    val notificationType: String?,
    val severity: String?,
    val cancel: Boolean?
)
