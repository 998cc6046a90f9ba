/*
 * Keeps notifications built from incoming JSON messages in the local data source, and reads,
 * acknowledges and prunes them. Message text is parsed with the Moshi adapter, turned into an
 * entity stamped with its send time, stored, and then read back. The acknowledgement methods load
 * entities, copy them with acknowledged set to true and write the copies back. The pruning methods
 * take one snapshot of the notification stream and delete the entities that fall past a limit or
 * no longer match an appliance.
 */
package com.briratia.hau.smarthome.core.notification.data

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.extensions.parseJson
import com.briratia.hau.smarthome.core.notification.data.local.NotificationLocalDataSource
import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import com.briratia.hau.smarthome.core.notification.data.local.model.extensions.toDomainModel
import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel
import com.briratia.hau.smarthome.core.notification.data.remote.model.extensions.createEntity
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.model.Notification
import com.squareup.moshi.JsonAdapter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

internal class NotificationRepositoryImpl(
    private val localDataSource: NotificationLocalDataSource,
    private val messageAdapter: JsonAdapter<MessageDataModel>
) : NotificationRepository {

    override fun parseMessage(message: String) = messageAdapter.parseJson(message)

    /**
     * The value that storeNotification emits is used as the key to read the stored row back, so
     * the caller gets the entity exactly as it was persisted.
     */
    override fun saveMessage(message: MessageDataModel, sendTime: Long): Maybe<NotificationEntity> {
        return Maybe.just(message)
            .map { it.createEntity(sendTime) }
            .flatMap { localDataSource.storeNotification(it).toMaybe() }
            .flatMap { localDataSource.getNotification(it) }
    }

    /**
     * A null zoneId keeps every notification for the device. Only entries that were not yet
     * acknowledged are updated, and only their entityIds are returned. An empty match still calls
     * updateNotifications, with an empty list.
     */
    override fun setMessagesDone(message: MessageDataModel): Maybe<List<Int>> {
        return localDataSource.getNotificationsByDeviceId(message.deviceId)
            .map { entities -> entities.filter { message.zoneId?.let { zoneId -> it.zoneId == zoneId } ?: true } }
            .map { entities -> entities.filter { !it.acknowledged }.map { it.copy(acknowledged = true) } }
            .flatMap { notifications ->
                localDataSource.updateNotifications(notifications)
                    .andThen(Maybe.just(notifications.map { it.entityId }))
            }
    }

    override fun getNotifications(): Flowable<List<Notification>> {
        return localDataSource.getNotifications().map { notifications ->
            notifications.map { it.toDomainModel() }
        }
    }

    /**
     * If getNotification completes empty, no update is made and the Completable just completes.
     */
    override fun setNotificationAcknowledged(entityId: Int): Completable = localDataSource
        .getNotification(entityId)
        .map { it.copy(acknowledged = true) }
        .flatMapCompletable { localDataSource.updateNotification(it) }

    /**
     * first(listOf()) takes one emission from the stream, so the Completable can finish; an empty
     * stream yields an empty update.
     */
    override fun setAllNotificationsAcknowledged(): Completable = localDataSource
        .getNotifications()
        .first(listOf())
        .flatMapCompletable { setAcknowledged(it) }

    override fun setNotificationsAcknowledged(entityIds: List<Int>): Completable = localDataSource
        .getNotificationsByEntityIds(entityIds)
        .flatMapCompletable { setAcknowledged(it) }

    override fun clearNotifications(): Completable = localDataSource.clearNotifications()

    /**
     * Keeps the first MAX_NOTIFICATIONS entries in the order the data source emits them. With 60
     * stored, the last 10 are deleted.
     */
    override fun deleteOldNotifications(): Completable = localDataSource
        .getNotifications()
        .first(listOf())
        .map { list -> list.drop(MAX_NOTIFICATIONS) }
        .flatMapCompletable { localDataSource.deleteNotifications(it) }

    /**
     * Only the map's keys are used. If the appliance list is empty, every notification is deleted.
     */
    override fun deleteRemovedApplianceNotifications(appliances: List<Appliance>): Completable {
        val serialNumberToAppliance = appliances.map { it.serialNumber.serial to it }.toMap()
        return localDataSource
            .getNotifications()
            .first(listOf())
            .map { list -> list.filterNot { serialNumberToAppliance.containsKey(it.deviceId) } }
            .flatMapCompletable { localDataSource.deleteNotifications(it) }
    }

    private fun setAcknowledged(list: List<NotificationEntity>): Completable {
        val modifiedList = list.map { it.copy(acknowledged = true) }
        return localDataSource.updateNotifications(modifiedList)
    }
}
