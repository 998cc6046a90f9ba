package com.briratia.hau.smarthome.core.appliances.control.data.local.converters

import com.briratia.hau.smarthome.core.TemperatureUnit

class TemperatureUnitConverter {

    fun toTemperatureUnit(string: String): TemperatureUnit {
        return TemperatureUnit.fromString(string)
    }

    /**
     * Stored as the enum name and read back through fromString.
     */
    fun toString(type: TemperatureUnit): String {
        return type.name
    }
}
