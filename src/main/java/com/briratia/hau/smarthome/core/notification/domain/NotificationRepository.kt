package com.briratia.hau.smarthome.core.notification.domain

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel
import com.briratia.hau.smarthome.core.notification.domain.model.Notification

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Handle incoming messages and delegate into separate notification actions.
 */
interface NotificationRepository {

    /**
     * Clear cached notifications
     */
    fun clearNotifications(): Completable
    /**
     * Parse a notification message and transform to notification data model
     */
    fun parseMessage(message: String): MessageDataModel?

    /**
     * Delete old notifications
     */
    fun deleteOldNotifications(): Completable

    /**
     * Check if all messages of an appliance are done, then cancel by ids
     */
    fun setMessagesDone(message: MessageDataModel): Maybe<List<Int>>

    /**
     * Save notification message entity
     */
    fun saveMessage(message: MessageDataModel, sendTime: Long): Maybe<NotificationEntity>

    /**
     * Get all stored notifications
     */
    fun getNotifications(): Flowable<List<Notification>>

    /**
     * Delete removed appliance`s saved notifications
     * Cancel if any notifications existed before
     */
    fun deleteRemovedApplianceNotifications(appliances: List<Appliance>): Completable

    /**
     * Set a notification is acknowledged by user,
     * so that it won't be shown any more
     */
    fun setNotificationAcknowledged(entityId: Int): Completable

    /**
     * Set a list notifications acknowledged
     */
    fun setNotificationsAcknowledged(entityIds: List<Int>): Completable

    /**
     * Set all notifications acknowledged by user
     */
    fun setAllNotificationsAcknowledged(): Completable
}
