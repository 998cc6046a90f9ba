/*
 * Builds access-point names only from serial numbers, so serial "123" becomes SSID "LH_123".
 */
package com.briratia.hau.smarthome.core.network

@JvmInline
value class SSID private constructor(val value: String) {
    companion object {
        private const val SSID_PATTERN = "LH_%s"

        fun of(serialNumber: String) = SSID(SSID_PATTERN.format(serialNumber))
    }
}
