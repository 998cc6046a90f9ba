/*
 * Holds a scanned Wi-Fi network and maps its signal strength to one of four icons and matching
 * accessibility descriptions.
 */
package com.briratia.hau.smarthome.core.network

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.briratia.hau.smarthome.core.R

data class WifiNetwork(
    val ssid: String,
    val bssid: String?,
    val rssi: Int,
    val security: WifiSecurityType,
)

/**
 * With four levels, calculateSignalLevel returns 0 to 3, so each else branch below covers only
 * level 3, the strongest signal.
 */
private const val SIGNAL_LEVELS = 4

fun WifiNetwork.getSignalStrengthIcon(context: Context): Drawable? =
    when (WifiManager.calculateSignalLevel(rssi, SIGNAL_LEVELS)) {
        0 -> R.drawable.ic_wifi_1
        1 -> R.drawable.ic_wifi_2
        2 -> R.drawable.ic_wifi_3
        else -> R.drawable.ic_wifi_4
    }.let { context.getDrawable(it) }

fun WifiNetwork.getSignalStrengthContentDescription(context: Context): String =
    context.getString(
        when (WifiManager.calculateSignalLevel(rssi, SIGNAL_LEVELS)) {
            0 -> R.string.general_wifi_strength1
            1 -> R.string.general_wifi_strength2
            2 -> R.string.general_wifi_strength3
            else -> R.string.general_wifi_strength4
        }
    )

/**
 * Copies the platform scan result's fields and derives the security type from its capabilities
 * string.
 */
fun ScanResult.toWifiNetwork() = WifiNetwork(
        SSID,
        BSSID,
        level,
        WifiSecurityType.getSecurityType(capabilities)
    )
