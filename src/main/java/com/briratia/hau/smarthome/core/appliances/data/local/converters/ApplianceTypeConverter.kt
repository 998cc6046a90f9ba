/*
 * Lets Room store ApplianceType as its ordinal integer and rebuild it on read; an integer with no
 * matching constant makes the read throw.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.converters

import androidx.room.TypeConverter
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType

internal class ApplianceTypeConverter {
    @TypeConverter
    fun toApplianceType(value: Int) = ApplianceType.fromInt(value)

    @TypeConverter
    fun toInt(type: ApplianceType) = type.ordinal
}
