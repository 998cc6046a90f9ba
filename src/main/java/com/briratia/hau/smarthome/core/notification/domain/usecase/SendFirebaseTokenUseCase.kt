/*
 * Sends the token through the repository, passing along the authorization check and the replace
 * flag, and reduces the outcome to a Boolean.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.notification.domain.NotificationTokenRepository
import io.reactivex.Single

class SendFirebaseTokenUseCase(
    private val notificationTokenRepository: NotificationTokenRepository
) {

    operator fun invoke(
        isAuthorized: Single<Boolean>,
        token: String,
        isReplace: Boolean
    ): Single<Boolean> {
        return notificationTokenRepository
            .sendToken(isAuthorized, token, isReplace)
            .defaultIfEmpty(false)
            .toSingle()
    }
}
