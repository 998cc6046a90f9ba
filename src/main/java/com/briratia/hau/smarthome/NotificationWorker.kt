/*
 * Processes one received notification message in the background. buildWorkRequest stores the
 * message text and its send time as work input, and createWork reads them back. It passes them,
 * with the current authorization flag, to the notification-received use case, then shows an alarm
 * notification, cancels notifications or only logs, depending on the NotificationData returned.
 * Koin must be started before the work runs, because the use case comes from an injected factory.
 * Errors are logged and still end the Single in error.
 */
package com.briratia.hau.smarthome

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.notification.domain.model.NotificationData
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationReceivedUseCase
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Date

/**
 * Worker which processes a received notification message in the background
 * and shows or cancels the matching notifications.
 */
class NotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams), KoinComponent {

    companion object {
        private const val KEY_CONTENT = "content"
        private const val KEY_SEND_TIME = "sendTime"

        /**
         * These keys must match the ones createWork reads, and the send time is stored as a Long
         * so getLong can read it back.
         */
        fun buildWorkRequest(message: String, sendTime: Long): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInputData(
                    workDataOf(
                        KEY_CONTENT to message,
                        KEY_SEND_TIME to sendTime
                    )
                )
                .build()
        }
    }

    private val factory: NotificationsUseCaseFactory by inject()
    /**
     * The factory is not called until createWork first uses the use case.
     */
    private val messageReceivedUseCase: NotificationReceivedUseCase by lazy { factory.createNotificationReceivedUseCase() }
    private val authStateManager: AuthStateManager by inject()

    override fun createWork(): Single<Result> {
        val message = inputData.getString(KEY_CONTENT)

        return if (message != null) {
            // The current time is used when no send time was stored.
            val sendTime = inputData.getLong(KEY_SEND_TIME, Date().time)
            // doOnSuccess runs handleData before map turns any data into success, and an error
            // skips both after Log.e.
            messageReceivedUseCase(authStateManager.isAuthorized(), message, sendTime)
                .doOnError { Log.e(it) }
                .doOnSuccess { data -> handleData(data) }
                .map { Result.success() }
        } else {
            // Without content the use case is never called, and the work still reports success.
            Single.just(Result.success())
        }
    }

    private fun handleData(data: NotificationData) {
        when (data) {
            NotificationData.Empty -> Log.i("No notification data found in database!")
            is NotificationData.Alarm -> showNotification(data)
            is NotificationData.Cancel -> cancelNotifications(data)
        }
    }

    private fun showNotification(data: NotificationData.Alarm) {
        Log.d("showNotification:$data")
        val message = context.getString(R.string.notification_alarms_door_open, data.applianceName)
        // The fully qualified name calls the package-level function instead of this private
        // member, which would call itself.
        com.briratia.hau.smarthome.showNotification(context, data.notificationId, message)
    }

    private fun cancelNotifications(data: NotificationData.Cancel) {
        Log.d("cancelNotifications:$data")
        // The two-argument call resolves to the package-level function, not to this one-argument
        // member.
        cancelNotifications(context, data.notificationIds)
    }
}
