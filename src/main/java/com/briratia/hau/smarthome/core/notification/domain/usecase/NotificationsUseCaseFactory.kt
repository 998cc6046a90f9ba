/*
 * Builds the notification use cases from one shared set of repositories and the notification
 * center service, so every use case it creates works on the same dependencies. Each call returns a
 * new instance, and nothing is cached.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.notification.domain.NotificationCenterService
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.NotificationTokenRepository

class NotificationsUseCaseFactory(
    private val notificationTokenRepository: NotificationTokenRepository,
    private val notificationRepository: NotificationRepository,
    private val applianceRepository: ApplianceRepository,
    private val notificationCenterService: NotificationCenterService
) {
    fun createFetchFirebaseTokenUseCase() = FetchFirebaseTokenUseCase(notificationTokenRepository)
    fun createSendFirebaseTokenUseCase() = SendFirebaseTokenUseCase(notificationTokenRepository)
    fun createLoadNotificationsUseCase() =
        LoadNotificationsUseCase(notificationRepository, applianceRepository)

    /**
     * The two 'done' use cases are the only ones here that are handed the notification center
     * service.
     */
    fun createSetNotificationDoneUseCase() =
        SetNotificationDoneUseCase(notificationRepository, notificationCenterService)


    fun createDeleteAndCountNotificationsUseCase() =
        DeleteAndCountNotificationsUseCase(notificationRepository, applianceRepository)

    fun createNotificationReceivedUseCase() =
        NotificationReceivedUseCase(notificationRepository, applianceRepository)

    /**
     * Unlike the other methods it lacks the create prefix, but it likewise returns a fresh
     * instance.
     */
    fun parseMessageUseCase() =
        ParseMessageUseCase(notificationRepository)

    fun createSetAllNotificationsDoneUseCase(): SetAllNotificationsDoneUseCase {
        return SetAllNotificationsDoneUseCase(notificationRepository, notificationCenterService)
    }
}
