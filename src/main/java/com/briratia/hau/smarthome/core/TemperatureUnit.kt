/*
 * Temperature units with display symbols. A unit formats a value followed by its symbol and is
 * looked up by its exact enum name.
 */
package com.briratia.hau.smarthome.core

enum class TemperatureUnit(val symbol: String) {
    CELSIUS("\u2103"),
    FAHRENHEIT("\u2109");

    /**
     * Example: CELSIUS.setToValue(21) gives "21" followed by the Celsius symbol. A null target
     * prints as "null" before the symbol.
     */
    fun setToValue(target: Short?) = "$target$symbol"

    companion object {
        internal val mapString = values().associateBy(TemperatureUnit::name)

        /**
         * The lookup is case-sensitive: "CELSIUS" matches, but "celsius" throws
         * IllegalArgumentException.
         */
        fun fromString(unit: String) =
            mapString[unit] ?: throw IllegalArgumentException("String doesn't map to any temperature unit")
    }
}
