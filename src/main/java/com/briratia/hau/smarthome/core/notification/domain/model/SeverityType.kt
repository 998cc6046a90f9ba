package com.briratia.hau.smarthome.core.notification.domain.model

/**
 * Severity of a notification as sent in the message's "severity" field.
 */
enum class SeverityType {
    INFO,
    WARNING,
    ALARM,
    UNDEFINED;

    companion object {
        /**
         * Case-insensitive; null or an unknown value gives UNDEFINED.
         */
        fun parseValue(value: String?): SeverityType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNDEFINED
    }
}
