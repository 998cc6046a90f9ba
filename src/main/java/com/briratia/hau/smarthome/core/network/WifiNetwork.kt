package com.briratia.hau.smarthome.core.network

data class WifiNetwork(
    val ssid: String,
    val bssid: String?,
    val rssi: Int,
    val security: WifiSecurityType,
)
