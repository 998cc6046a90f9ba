/*
 * Registers this device's messaging token with the notifications API, but only when the supplied
 * authorisation check emits true. It also keeps an in-memory record of whether a send has
 * completed, so repeat requests that are not replacements are skipped. The public sendToken either
 * clears that record or stops early. The private overload builds the request from the stored app
 * id and records success once the API call completes. Unregistering and deleting pass straight
 * through to the API and the messaging service.
 */
package com.briratia.hau.smarthome.core.notification.data

import androidx.annotation.VisibleForTesting
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.notification.data.remote.NotificationsApi
import com.briratia.hau.smarthome.core.notification.data.remote.model.RegisterTokenRequestDataModel
import com.briratia.hau.smarthome.core.notification.data.remote.model.UnregisterTokenRequestDataModel
import com.briratia.hau.smarthome.core.notification.domain.NotificationTokenRepository
import com.briratia.hau.smarthome.core.preferences.domain.PreferencesRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class NotificationTokenRepositoryImp(
    private val preferencesRepository: PreferencesRepository,
    private val notificationsApi: NotificationsApi,
    private val messagingTokenService: MessagingTokenService,
) : NotificationTokenRepository {

    /**
     * Set only when an API send completes and cleared only by a replace request. It lives in this
     * instance alone, so a new instance starts unsent.
     */
    private var isTokenSent: Boolean = false

    override fun fetchToken(action: (String) -> Unit) = messagingTokenService.fetchToken(action)

    override fun sendToken(
        isAuthorized: Single<Boolean>,
        token: String,
        isReplace: Boolean
    ): Maybe<Boolean> {
        // A replace clears the flag before sending, so an already-sent token goes out again. If
        // that send fails or the user is unauthorised, the flag stays false.
        return if (isReplace) {
            isTokenSent = false
            sendToken(isAuthorized, token)
        } else {
            if (isTokenSent) {
                Log.i("FCM token was sent already, no action is required")
                // Completes without a value rather than emitting false.
                Maybe.empty()
            } else sendToken(isAuthorized, token)
        }
    }

    override fun unregisterToken(): Completable {
        val request = UnregisterTokenRequestDataModel(
            appId = preferencesRepository.fetchOrCreateAppId(),
        )
        Log.d("Unregister FCM token")
        return notificationsApi.unregisterNotification(request)
    }

    override fun deleteToken(): Completable =
        Completable.fromCallable {
            Log.d("Delete FCM token")
            messagingTokenService.deleteToken()
        }

    private fun sendToken(
        isAuthorised: Single<Boolean>,
        token: String
    ): Maybe<Boolean> {
        // If the check emits false, the filter turns the result into an empty Maybe. No app id is
        // fetched and no request is sent.
        return isAuthorised
            .filter {
                Log.i("isAuthorised=$it")
                it
            }
            .map { preferencesRepository.fetchOrCreateAppId() }
            .map { appId ->
                RegisterTokenRequestDataModel(appId, token)
            }
            .flatMap { request ->
                notificationsApi.sendToken(request)
                    .doOnComplete {
                        // An error from the API skips this step, leaving the flag false so the
                        // next non-replace call tries again.
                        isTokenSent = true
                    }
                    .andThen(Maybe.just(true))
            }
    }

    @VisibleForTesting
    internal fun tokenWasSent(): Boolean {
        return isTokenSent
    }

}
