/*
 * Models a Wi-Fi flow's states: nothing yet, a scan lacking permission or returning networks, and
 * an access-point connection that succeeded or failed.
 */
package com.briratia.hau.smarthome.core.network

sealed class WifiManagerState {
    object Initial : WifiManagerState()

    sealed class WiFiScan : WifiManagerState() {
        object MissingPermission : WiFiScan()
        data class Results(val networks: List<WifiNetwork>) : WiFiScan()
    }

    sealed class ConnectionToAccessPoint : WifiManagerState() {
        object Connected : ConnectionToAccessPoint()
        object Failed : ConnectionToAccessPoint()
    }
}
