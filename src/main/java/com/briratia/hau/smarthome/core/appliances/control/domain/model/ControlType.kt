package com.briratia.hau.smarthome.core.appliances.control.domain.model

enum class ControlType {
    undefined,
    temperature,
    biofresh,
    icemaker,
    toggle;

    companion object {
        private val mapString = values().associateBy(ControlType::name)

        /**
         * The match is exact and case-sensitive on the lowercase constant names; unknown strings
         * give undefined.
         */
        fun fromString(type: String) = mapString[type] ?: undefined
    }
}
