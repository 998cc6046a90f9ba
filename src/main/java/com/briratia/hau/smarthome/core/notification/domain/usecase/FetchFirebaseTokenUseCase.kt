/*
 * Requests the push token from the repository and, once it arrives, logs it in masked form before
 * handing it to the caller's action; nothing is returned, so the token reaches the caller only
 * through the callback.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.extensions.maskedText
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.notification.domain.NotificationTokenRepository

class FetchFirebaseTokenUseCase(
    private val notificationTokenRepository: NotificationTokenRepository
) {

    operator fun invoke(action: (String) -> Unit) {
        notificationTokenRepository.fetchToken { token ->
            Log.i("FCM registration token: ${token.maskedText()}")
            action(token)
        }
    }
}
