/*
 * Moshi adapter that writes WifiSecurityType as its ordinal, and reads an int back as a type or
 * null when unknown.
 */
package com.briratia.hau.smarthome.core.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class WifiSecurityAdapter {
    @ToJson
    fun toJson(security: WifiSecurityType): Int {
        return security.ordinal
    }

    @FromJson
    fun fromJson(value: Int): WifiSecurityType? {
        return WifiSecurityType.fromInt(value)
    }
}
