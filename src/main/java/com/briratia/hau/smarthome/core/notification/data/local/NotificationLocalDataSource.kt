/*
 * Wraps NotificationDao, forwarding each call unchanged and returning the DAO's reactive types.
 * The one exception is storeNotification, which converts the Long row id Room returns from the
 * insert into an Int.
 */
package com.briratia.hau.smarthome.core.notification.data.local

import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class NotificationLocalDataSource(
    private val notificationDao: NotificationDao,
) {

    /**
     * Room's Flowable re-emits the whole list, newest timestamp first, each time the table
     * changes.
     */
    fun getNotifications(): Flowable<List<NotificationEntity>> {
        return notificationDao.getNotifications()
    }

    fun getNotificationsByEntityIds(entityIds: List<Int>): Single<List<NotificationEntity>> {
        return notificationDao.getNotificationsByEntityIds(entityIds)
    }

    fun getNotification(entityId: Int): Maybe<NotificationEntity> = notificationDao.getNotification(entityId = entityId)

    fun getNotificationsByDeviceId(deviceId: String): Maybe<List<NotificationEntity>> =
        notificationDao.getNotificationsByDeviceId(deviceId)

    fun storeNotification(
        notificationEntity: NotificationEntity
    ): Single<Int> {
        // toInt keeps only the low 32 bits, so a row id above 2147483647 would wrap.
        return notificationDao.saveNotification(notificationEntity)
            .map { it.toInt() }
    }

    fun deleteNotifications(notifications: List<NotificationEntity>): Completable {
        return notificationDao.deleteNotifications(notifications)
    }

    fun updateNotification(notification: NotificationEntity): Completable {
        return notificationDao.updateNotification(notification)
    }

    fun updateNotifications(notifications: List<NotificationEntity>): Completable {
        return notificationDao.updateNotifications(notifications)
    }

    /**
     * Removes every row through a single DELETE query.
     */
    fun clearNotifications(): Completable {
        return notificationDao.clear()
    }

}
