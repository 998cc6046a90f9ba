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
         * throw rather than returning undefined.
         */
        fun fromString(type: String) = mapString[type]
                ?: throw IllegalArgumentException("String doesn't map to any Control type")
    }
}
