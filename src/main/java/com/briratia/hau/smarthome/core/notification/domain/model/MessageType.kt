package com.briratia.hau.smarthome.core.notification.domain.model

import java.util.Locale

/**
 * Kind of a push message, sent lower-case in the message's "messageType" field.
 */
enum class MessageType {
    NOTIFICATION,
    SILENT,
    UNDEFINED;

    fun toLowerCase(): String = name.lowercase(Locale.ROOT)

    companion object {
        /**
         * Case-insensitive; null or an unknown value gives UNDEFINED.
         */
        fun parseValue(value: String?): MessageType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNDEFINED
    }
}
