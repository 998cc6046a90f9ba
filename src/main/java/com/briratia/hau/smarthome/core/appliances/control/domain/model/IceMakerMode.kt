/*
 * Ice-maker modes paired with the API strings they are sent and parsed as; null or unmatched input
 * parses to UNDEFINED.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

enum class IceMakerMode(internal val apiKey: String) {
    UNDEFINED(""),
    OFF("OFF"),
    ON("ON"),
    MAX_ICE("MAX_ICE");

    companion object {
        fun parseValue(mode: String?) = IceMakerMode.values().find { it.apiKey == mode } ?: UNDEFINED
    }
}
