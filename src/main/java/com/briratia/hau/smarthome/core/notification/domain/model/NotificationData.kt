package com.briratia.hau.smarthome.core.notification.domain.model

/**
 * Data Model for notification builder
 */
sealed class NotificationData {

    /**
     * Notification Alert,
     * @property notificationId entity id of the notification,
     * @property applianceName name of appliance, on which the error occurred
     */
    data class Alarm(val notificationId: Int, val applianceName: String) : NotificationData()

    /**
     * Notification Cancel,
     * @property notificationIds List of notification entity ids
     */
    data class Cancel(val notificationIds: List<Int>) : NotificationData()

    /**
     * Nothing to do
     */
    object Empty : NotificationData()
}
