/*
 * Converts a stored notification row into the domain Notification model.
 */
package com.briratia.hau.smarthome.core.notification.data.local.model.extensions

import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import com.briratia.hau.smarthome.core.notification.domain.model.Notification
import com.briratia.hau.smarthome.core.notification.domain.model.SeverityType

internal fun NotificationEntity.toDomainModel(): Notification {
    // The arguments are positional, so their order must match the Notification constructor. The
    // severity string goes through SeverityType.parseValue, and notificationType is not carried
    // over.
    return Notification(
        this.deviceId,
        this.sentTime,
        this.entityId,
        this.version,
        this.zoneId,
        SeverityType.parseValue(this.severity),
        this.acknowledged
    )
}
