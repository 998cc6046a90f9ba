/*
 * Converts between a raw value inside an IntRange and an integer percentage of that range. Inputs
 * outside the range are clamped to 0, 100, first or last.
 */
package com.briratia.hau.smarthome.core.extensions

import kotlin.math.round

private const val ZERO_PERCENT = 0
private const val ONE_HUNDRED_PERCENT = 100

fun IntRange.valueToPercentage(value: Int): Int {
    return when {
        // The result is truncated toward zero. For 10..20 with a value of 15, (5 / 10 * 100) gives
        // 50. A value of 10 or less gives 0, and 20 or more gives 100.
        value < last -> if (value > first) ((value - first) / (last - first).toFloat() * ONE_HUNDRED_PERCENT).toInt() else ZERO_PERCENT
        else -> ONE_HUNDRED_PERCENT
    }
}

fun IntRange.percentageToValue(percentage: Int): Int {
    return when {
        // The result is rounded to the nearest value. For 10..20 at 33%, 10 + 0.33 * 10 = 13.3,
        // which rounds to 13.
        percentage < ONE_HUNDRED_PERCENT -> if (percentage > ZERO_PERCENT) round(first + (percentage / ONE_HUNDRED_PERCENT.toFloat() * (last - first))).toInt() else first
        else -> last
    }
}
