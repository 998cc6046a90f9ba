/*
 * Streams the notifications paired with their appliances, recomputed whenever either the
 * notification list or the appliance list emits.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.model.Notification
import com.briratia.hau.smarthome.core.notification.domain.model.NotificationItem
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class LoadNotificationsUseCase(
    private val notificationRepository: NotificationRepository,
    private val applianceRepository: ApplianceRepository
) {

    operator fun invoke(): Flowable<List<NotificationItem>> {
        // combineLatest emits only after both sources have produced a first list.
        return Flowable.combineLatest(
            notificationRepository.getNotifications(),
            applianceRepository.getAppliances(),
            BiFunction { notifications: List<Notification>, appliances: List<Appliance> ->
                val appliancesMap = appliances.associateBy { it.serialNumber.serial }
                // Notifications whose device matches no appliance are dropped, and the rest keep
                // their original order.
                notifications
                    .mapNotNull { notification ->
                        appliancesMap[notification.deviceId]?.let { appliance ->
                            NotificationItem(notification, appliance)
                        }
                    }
            })
    }
}
