package com.briratia.hau.smarthome.core.notification.domain.model

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance

/**
 * Data model for notification UI
 */
data class NotificationItem(
    val notification: Notification,
    val appliance: Appliance
)
