/*
 * Tile states of the ice maker, adding drawer and water-tank faults to the plain modes; unmatched
 * API strings parse to UNDEFINED.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

enum class IceMakerTileMode(internal val apiKey: String) {
    UNDEFINED(""),
    OFF("OFF"),
    ON("ON"),
    MAX_ICE("MAX_ICE"),
    DRAWER_FULL("DRAWER_FULL"),
    DRAWER_MISSING("DRAWER_MISSING"),
    WATER_TANK_EMPTY("WATER_TANK_EMPTY");

    /**
     * UNDEFINED and MAX_ICE count as alarms too.
     */
    val isAlarm: Boolean
        get() = this != OFF && this != ON

    companion object {
        fun parseValue(mode: String?) = IceMakerTileMode.values().find { it.apiKey == mode } ?: UNDEFINED
    }
}
