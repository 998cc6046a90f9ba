package com.briratia.hau.smarthome.core.notification.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Handle the notification token
 */
interface NotificationTokenRepository {

    /**
     * Delete local stored notification token
     */
    fun deleteToken(): Completable

    /**
     * Fetch token from the service
     */
    fun fetchToken(action: (String) -> Unit)

    /**
     * Send the token to backend
     */
    fun sendToken(isAuthorized: Single<Boolean>, token: String, isReplace: Boolean): Maybe<Boolean>

    /**
     * Unregister the token on backend
     */
    fun unregisterToken(): Completable
}
