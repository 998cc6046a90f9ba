package com.briratia.hau.smarthome.core.notification.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Data Access Object for the notification table.
 */
@Dao
interface NotificationDao {

    /**
     * Observes list of notifications.
     *
     * @return      all notifications.
     */
    @Query(value = "SELECT * FROM Notification ORDER BY timestamp DESC")
    fun getNotifications(): Flowable<List<NotificationEntity>>

    /**
     * Select notifications by their entity ids.
     */
    @Query("SELECT * FROM Notification WHERE entityId IN (:entityIds)")
    fun getNotificationsByEntityIds(entityIds: List<Int>): Single<List<NotificationEntity>>

    /**
     * Select notification by entity id from the notification table.
     *
     * @param entityId entity id of the notification.
     *
     * @return notification.
     */
    @Query(value = "SELECT * FROM Notification WHERE entityId = :entityId")
    fun getNotification(entityId: Int): Maybe<NotificationEntity>

    /**
     * Select notifications by device id from the notification table.
     *
     * @param deviceId device id of the notification.
     *
     * @return notification.
     */
    @Query(value = "SELECT * FROM Notification WHERE deviceId = :deviceId ORDER BY timestamp DESC")
    fun getNotificationsByDeviceId(deviceId: String): Maybe<List<NotificationEntity>>

    /**
     * Insert notification in the database.
     *
     * @param notificationEntity the notification to be inserted.
     *
     * @return Single object as result of saving notification.
     */
    @Insert
    fun saveNotification(notificationEntity: NotificationEntity): Single<Long>

    /**
     * Update a notification.
     *
     * @param notification notification to be updated.
     */
    @Update
    fun updateNotification(notification: NotificationEntity): Completable

    /**
     * Update all notification.
     *
     * @param notifications notifications to be updated.
     */
    @Update
    fun updateNotifications(notifications: List<NotificationEntity>): Completable

    /**
     * Delete the notifications
     *
     * @param notifications notification to be deleted.
     */
    @Delete
    fun deleteNotifications(notifications: List<NotificationEntity>): Completable

    /**
     * Delete all notifications.
     */
    @Query(value = "DELETE FROM Notification")
    fun clear(): Completable
}
