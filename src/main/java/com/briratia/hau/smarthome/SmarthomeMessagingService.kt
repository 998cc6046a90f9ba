/*
 * Receives push messages, takes the "content" data field, parses it and routes it by message type.
 * Notification messages go to their own background worker along with the send time. Silent
 * messages first record an update event for the device, then queue a single unique worker.
 * Undefined types are only logged. A new token queues a unique worker that replaces any pending
 * one. The use cases are built lazily from injected factories, so they are created on the first
 * message rather than when the service starts.
 */
package com.briratia.hau.smarthome

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.AddSilentUpdateEventUseCase
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.ApplianceControlUseCaseFactory
import com.briratia.hau.smarthome.core.extensions.maskedText
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.notification.domain.model.MessageType
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import com.briratia.hau.smarthome.core.notification.domain.usecase.ParseMessageUseCase
import org.koin.android.ext.android.inject

class SmarthomeMessagingService : FirebaseMessagingService() {
    private val notificationsFactory: NotificationsUseCaseFactory by inject()
    private val parseMessageUseCase: ParseMessageUseCase by lazy {
        notificationsFactory.parseMessageUseCase()
    }

    private val controlsFactory: ApplianceControlUseCaseFactory by inject()
    private val addSilentUpdateEventUseCase: AddSilentUpdateEventUseCase by lazy {
        controlsFactory.createAddSilentUpdateEventUseCase()
    }

    /**
     * A custom getter, so WorkManager is looked up on each access instead of being held in a
     * field.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(applicationContext)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val msg = remoteMessage.data

        Log.d("onMessageReceived: $msg")

        // A message without a "content" entry is ignored with no further log.
        msg[CONTENT_KEY]?.let { content ->
            val messageEntity = parseMessageUseCase(content)
            when (MessageType.parseValue(messageEntity.messageType)) {
                MessageType.NOTIFICATION -> handleNotification(content, remoteMessage.sentTime)
                MessageType.SILENT -> handleSilentMessage(messageEntity.deviceId)
                MessageType.UNDEFINED -> Log.d("Undefined message type")
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.i("New FCM token: ${token.maskedText()}")

        // REPLACE means that when tokens change quickly, only the newest token's send work remains
        // queued.
        val workRequest = FCMTokenWorker.buildWorkRequest(token, true)
        workManager.enqueueUniqueWork(
            "SendFCMToken", ExistingWorkPolicy.REPLACE, workRequest
        )
    }

    private fun handleNotification(content: String, sentTime: Long) {
        Log.i("Handle Notification")

        val workRequest = NotificationWorker.buildWorkRequest(content, sentTime)
        // A plain enqueue with no unique name, so each notification gets its own worker and
        // nothing is deduplicated.
        workManager.enqueue(workRequest)
    }

    private fun handleSilentMessage(deviceId: String) {
        Log.i("Handle Silent Message")

        // The event is recorded for every silent message. With KEEP, a message that arrives while
        // "SilentUpdate" work is still pending adds its event but queues no second worker.
        addSilentUpdateEventUseCase(deviceId)

        val workRequest = OneTimeWorkRequest.from(SilentMessageWorker::class.java)
        workManager.enqueueUniqueWork(
            "SilentUpdate", ExistingWorkPolicy.KEEP, workRequest
        )
    }

    companion object {
        const val CONTENT_KEY = "content"
    }
}
