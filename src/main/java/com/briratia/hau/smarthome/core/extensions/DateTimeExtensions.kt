/*
 * Formats epoch-millisecond timestamps as text using Android's DateFormat patterns.
 */
package com.briratia.hau.smarthome.core.extensions

import android.text.format.DateFormat

const val PATTERN_DD_MM_YY_HH_MM = "dd.MM.yy - HH:mm"

fun Long.toDateTimeString(pattern: String = PATTERN_DD_MM_YY_HH_MM): CharSequence {
    // The receiver is read as milliseconds since the epoch.
    return DateFormat.format(pattern, this)
}
