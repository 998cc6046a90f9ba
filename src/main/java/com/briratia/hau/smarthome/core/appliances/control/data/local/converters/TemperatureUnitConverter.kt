/*
 * Converts TemperatureUnit for Room: the stored text is the enum constant's name, and loaded text
 * becomes a unit again through TemperatureUnit.fromString.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.converters

import androidx.room.TypeConverter
import com.briratia.hau.smarthome.core.TemperatureUnit

class TemperatureUnitConverter {

    @TypeConverter
    fun toTemperatureUnit(string: String): TemperatureUnit {
        return TemperatureUnit.fromString(string)
    }

    @TypeConverter
    fun toString(type: TemperatureUnit): String {
        return type.name
    }
}
