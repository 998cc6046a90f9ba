/*
 * Checks a serial string by dropping dots, requiring exactly nine characters that are all digits,
 * and matching the ninth digit against a check digit computed from the first eight. The status is
 * recomputed on every access.
 */
package com.briratia.hau.smarthome.core

import java.io.Serializable

data class SerialNumber(val serial: String) : Serializable {
    val status: SerialStatus
        get() {
            val withoutDots = serial.filter { it != '.' }
            when {
                // Length is checked before content, so any short string is INCOMPLETE even if it
                // has letters, e.g. "12.ab" gives INCOMPLETE.
                withoutDots.length < SERIAL_NUMBER_MAX_DIGITS -> return SerialStatus.INCOMPLETE
                withoutDots.length > SERIAL_NUMBER_MAX_DIGITS -> return SerialStatus.INVALID
            }

            if (withoutDots.any { !Character.isDigit(it) }) return SerialStatus.INVALID
            val digits = withoutDots.map { Character.getNumericValue(it) }
            when {
                digits.size < SERIAL_NUMBER_MAX_DIGITS -> return SerialStatus.INCOMPLETE
                digits.size > SERIAL_NUMBER_MAX_DIGITS -> return SerialStatus.INVALID
            }

            // Check digit: first eight digits weighted alternately 1 and 3, complemented to the next multiple of 10
            val calculatedMod =
                10 - (digits[0] + digits[2] + digits[4] + digits[6] + 3 * (digits[1] + digits[3] + digits[5] + digits[7])) % 10
            // Example: for digits 1 2 3 4 5 6 7 8, the sum is 16 + 3*20 = 76, and 10 - 6 = 4, so
            // "123456784" is VALID. A sum ending in 0 gives 10, which maps to 0.
            val checksum = if (calculatedMod != 10) calculatedMod else 0

            return if (digits[8] != checksum) SerialStatus.INVALID else SerialStatus.VALID
        }

    private companion object {
        private const val SERIAL_NUMBER_MAX_DIGITS = 9

        const val serialVersionUID = 1L
    }
}
