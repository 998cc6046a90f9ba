/*
 * Turns a received message model into a local notification entity, stamped with the given sent
 * time.
 */
package com.briratia.hau.smarthome.core.notification.data.remote.model.extensions

import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel

/**
 * Copies the message fields unchanged; acknowledged always starts false, whatever the message
 * holds.
 */
fun MessageDataModel.createEntity(sentTime: Long): NotificationEntity =
    NotificationEntity(
        sentTime = sentTime,
        version = version,
        deviceId = deviceId,
        zoneId = zoneId,
        notificationType = notificationType,
        severity = severity,
        acknowledged = false
    )
