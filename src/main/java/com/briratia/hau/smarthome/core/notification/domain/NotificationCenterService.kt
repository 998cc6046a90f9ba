package com.briratia.hau.smarthome.core.notification.domain

import io.reactivex.Completable

/**
 * Clears notifications by entity id; each call reports completion or failure through its returned
 * Completable.
 */
interface NotificationCenterService {

    /**
     * Clear all (localized) notifications
     */
    fun clearAllNotifications(): Completable

    /**
     * Clear a (localized) notification
     * @param entityId Entity Id
     */
    fun clearNotification(entityId: Int): Completable

    /**
     * Clear (localized) notifications
     * @param entityIds Entity Ids
     */
    fun clearNotifications(entityIds: List<Int>): Completable
}
