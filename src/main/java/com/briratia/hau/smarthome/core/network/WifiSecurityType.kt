package com.briratia.hau.smarthome.core.network

enum class WifiSecurityType(val security: String) {
    NONE("None"),
    WEP("WEP"),
    WPA("WPA"),
    WPA2("WPA/WPA2 PSK");

    companion object {
        fun getSecurityType(capabilities: String): WifiSecurityType {
            // The first match wins, in the order WEP, WPA without WPA2, WPA2. A string containing
            // none of these maps to NONE.
            return when {
                capabilities.contains("WEP") -> WEP
                capabilities.contains("WPA") && !capabilities.contains("WPA2") -> WPA
                capabilities.contains("WPA2") -> WPA2
                else -> NONE
            }
        }

        /**
         * Keyed by ordinal to match the JSON encoding in WifiSecurityAdapter.
         */
        internal val map: Map<Int, WifiSecurityType> = values().associateBy { it.ordinal }

        fun fromInt(value: Int): WifiSecurityType? = map[value]
    }
}
