/*
 * Room applies the pair in opposite directions; null stays null either way, and 0L reads back as
 * the epoch instant.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores a Date as epoch milliseconds.
 */
class DateConverter {

    @TypeConverter
    fun toDate(millis: Long?): Date? {
        return millis?.let { Date(it) }
    }

    @TypeConverter
    fun toMillis(date: Date?): Long? {
        return date?.time
    }
}
