/*
 * Handles an incoming push message once the authorization check yields true. The raw content is
 * parsed and then either marks matching notifications done, for cancel messages, or saves a new
 * notification paired with its appliance's nickname. Every path ends in one NotificationData, with
 * Empty covering unauthorized, unparsable and unmatched cases.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity
import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.model.NotificationData
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class NotificationReceivedUseCase(
    private val notificationRepository: NotificationRepository,
    private val applianceRepository: ApplianceRepository
) {

    operator fun invoke(
        isAuthorized: Single<Boolean>,
        content: String,
        sendTime: Long
    ): Single<NotificationData> {
        return isAuthorized
            .filter{it}
            .flatMap {
            val message = notificationRepository.parseMessage(content)
            if (message == null) {
                Maybe.just(NotificationData.Empty)
            } else if (message.cancel == true) {
                setMessagesDone(message)
            } else {
                saveMessage(message, sendTime)
            }
        }.toSingle(NotificationData.Empty)
    }


    private fun saveMessage(message: MessageDataModel, sendTime: Long): Maybe<NotificationData> {
        val saveMessageMaybe = notificationRepository.saveMessage(message, sendTime)
        val applianceMaybe = applianceRepository.getAppliance(
            SerialNumber(
                message.deviceId
            )
        )

        // zip yields a value only when both the saved entity and the appliance are present; if
        // either is empty, the result falls back to Empty.
        return Maybe.zip<NotificationEntity, Appliance, NotificationData>(
            saveMessageMaybe,
            applianceMaybe,
            BiFunction { notification: NotificationEntity, appliance: Appliance ->
                NotificationData.Alarm(
                    notification.entityId,
                    appliance.nickname
                )
            }
        ).defaultIfEmpty(NotificationData.Empty)
    }

    private fun setMessagesDone(message: MessageDataModel): Maybe<NotificationData> {
        // An empty source and an empty list both give Empty, while a non-empty list becomes Cancel
        // carrying that list.
        return notificationRepository.setMessagesDone(message).defaultIfEmpty(emptyList()).map {
            if (it.isEmpty()) NotificationData.Empty else NotificationData.Cancel(it)
        }
    }
}
