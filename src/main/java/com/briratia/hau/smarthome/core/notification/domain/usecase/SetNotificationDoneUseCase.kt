/*
 * Marks a notification done in two ordered steps: the repository records the acknowledgement, and
 * only after that Completable completes is the clear Completable subscribed, so a repository error
 * skips clearing.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.notification.domain.NotificationCenterService
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository

import io.reactivex.Completable

class SetNotificationDoneUseCase(
    private val notificationRepository: NotificationRepository,
    private val notificationCenterService: NotificationCenterService,
) {
    fun set(entityId: Int): Completable =
        notificationRepository.setNotificationAcknowledged(entityId).andThen(
            notificationCenterService.clearNotification(entityId)
        )
}
