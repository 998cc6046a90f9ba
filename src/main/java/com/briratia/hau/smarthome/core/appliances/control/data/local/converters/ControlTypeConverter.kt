/*
 * Room type converter that stores ControlType as text; it writes the constant's name and reads it
 * back through ControlType.fromString, so both directions must agree on that spelling.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.converters

import androidx.room.TypeConverter
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlType

class ControlTypeConverter {

    @TypeConverter
    fun toControlType(string: String): ControlType {
        return ControlType.fromString(string)
    }

    @TypeConverter
    fun toString(type: ControlType): String {
        return type.name
    }
}
