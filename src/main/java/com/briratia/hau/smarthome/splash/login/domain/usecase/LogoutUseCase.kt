/*
 * Tears down a signed-in session as one Completable: it clears stored notifications and
 * appliances, unregisters and deletes the notification token, resets analytics consent and finally
 * logs out through the login manager. Each step subscribes only after the previous one completes.
 */
package com.briratia.hau.smarthome.splash.login.domain.usecase

import androidx.annotation.VisibleForTesting
import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.notification.domain.NotificationCenterService
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.NotificationTokenRepository
import com.briratia.hau.smarthome.login.domain.LoginManager
import io.reactivex.Completable

class LogoutUseCase(
    private val loginManager: LoginManager,
    private val applianceRepository: ApplianceRepository,
    private val notificationTokenRepository: NotificationTokenRepository,
    private val notificationRepository: NotificationRepository,
    private val notificationCenterService: NotificationCenterService,
    private val analyticsRepository: AnalyticsRepository,
) {

    /**
     * Only a failed token unregistration is swallowed. An error from any other step ends the
     * chain, so the later steps, including the final loginManager.logout(), do not run.
     */
    fun logout(): Completable {
        // Note: after deleting the notification token, we also disable app analytics tracking
        return notificationRepository.clearNotifications()
            .andThen(applianceRepository.clearAppliances())
            .andThen(notificationTokenRepository.unregisterToken().onErrorComplete())
            .andThen(notificationCenterService.clearAllNotifications())
            .andThen(notificationTokenRepository.deleteToken())
            .andThen(resetAnalyticsConsentAndDisableTracking())
            .andThen(loginManager.logout())
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun resetAnalyticsConsentAndDisableTracking(): Completable {
        // fromCallable defers the repository call until subscription, so it runs in order after
        // token deletion, and a thrown exception becomes an onError.
        return Completable.fromCallable { analyticsRepository.resetConsentAndDisableTracking() }
    }

}
