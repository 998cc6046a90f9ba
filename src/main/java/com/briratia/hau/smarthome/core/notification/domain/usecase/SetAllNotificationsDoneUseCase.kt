/*
 * Marks the given notifications acknowledged in the repository, then clears the same ids from the
 * notification center.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.notification.domain.NotificationCenterService
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import io.reactivex.Completable

class SetAllNotificationsDoneUseCase(
    private val notificationRepository: NotificationRepository,
    private val notificationCenterService: NotificationCenterService
) {

    operator fun invoke(entityIds: List<Int>): Completable {
        return notificationRepository
            .setNotificationsAcknowledged(entityIds)
            .andThen(
                notificationCenterService.clearNotifications(entityIds)
            )
    }
}
