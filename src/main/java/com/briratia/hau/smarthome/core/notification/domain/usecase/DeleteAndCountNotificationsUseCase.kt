/*
 * Deletes old notifications, then streams whether any unacknowledged notification belongs to a
 * known appliance, re-evaluating whenever either the notification list or the appliance list
 * changes.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.model.Notification
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class DeleteAndCountNotificationsUseCase(
    private val notificationRepository: NotificationRepository,
    private val applianceRepository: ApplianceRepository
) {

    operator fun invoke(): Flowable<Boolean> {
        // The two lists are read only after the deletion completes, and combineLatest emits
        // nothing until both have arrived once.
        return notificationRepository.deleteOldNotifications().andThen(Flowable.combineLatest(
            notificationRepository.getNotifications(),
            applianceRepository.getAppliances(),
            BiFunction { notifications: List<Notification>, appliances: List<Appliance> ->
                val appliancesSerials = appliances
                    .map { appliance -> appliance.serialNumber.serial }
                    .toSet()
                // Example: with serials {A}, an acknowledged notification for A plus an
                // unacknowledged one for B gives false, because B has no appliance.
                notifications
                    .filter { notification: Notification -> notification.deviceId in appliancesSerials }
                    .filterNot { notification: Notification -> notification.acknowledged }
                    .any()
            }
        ))
    }
}
