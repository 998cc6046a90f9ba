/*
 * Parses raw message text through the repository and never returns null: unparsable text yields a
 * fallback model whose type is the lowercased UNDEFINED value and whose other fields are empty
 * strings or null.
 */
package com.briratia.hau.smarthome.core.notification.domain.usecase

import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.model.MessageType

class ParseMessageUseCase(
    private val notificationRepository: NotificationRepository
) {

    operator fun invoke(message: String): MessageDataModel {
        return notificationRepository.parseMessage(message) ?: MessageDataModel(MessageType.UNDEFINED.toLowerCase(),
            "", "", null, null, null, null)
    }
}
