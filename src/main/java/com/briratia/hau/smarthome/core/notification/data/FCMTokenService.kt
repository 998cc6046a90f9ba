/*
 * Wraps Firebase Cloud Messaging token fetching and deletion behind MessagingTokenService; both
 * calls are asynchronous, so outcomes arrive through Task listeners.
 */
package com.briratia.hau.smarthome.core.notification.data

import com.google.firebase.messaging.FirebaseMessaging
import com.briratia.hau.smarthome.core.log.Log

class FCMTokenService : MessagingTokenService {

    /**
     * The token reaches the caller only through action on success; on failure action is never
     * invoked and the error is only logged.
     */
    override fun fetchToken(action: (String) -> Unit) {
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener { token ->
                action.invoke(token)
            }
            .addOnFailureListener {
                Log.e("Fetch FCM token error:", it)
            }
    }

    override fun deleteToken() {
        FirebaseMessaging.getInstance()
            .deleteToken()
            .addOnSuccessListener {
                Log.i("FCM token was deleted")
            }
            .addOnFailureListener {
                Log.e("Delete FCM token error:", it)
            }
    }
}
