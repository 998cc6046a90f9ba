/*
 * Cancels posted notifications through NotificationManager, using each entity id as the
 * notification id, and reports each cancellation as an RxJava Completable.
 */
package com.briratia.hau.smarthome.core.notification.data

import android.app.NotificationManager
import com.briratia.hau.smarthome.core.notification.domain.NotificationCenterService
import io.reactivex.Completable

class NotificationCenterServiceImpl(
    private val notificationManager: NotificationManager,
) : NotificationCenterService {

    /**
     * Cancellation happens right when this method is called, not on subscription, so the returned
     * Completable is already complete; an empty list cancels nothing.
     */
    override fun clearNotifications(entityIds: List<Int>): Completable {
        entityIds.forEach {
            notificationManager.cancel(it)
        }
        return Completable.complete()
    }

    override fun clearNotification(entityId: Int): Completable {
        notificationManager.cancel(entityId)
        return Completable.complete()
    }

    override fun clearAllNotifications(): Completable {
        notificationManager.cancelAll()
        return Completable.complete()
    }
}
