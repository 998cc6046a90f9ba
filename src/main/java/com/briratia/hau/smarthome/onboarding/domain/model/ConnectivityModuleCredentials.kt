package com.briratia.hau.smarthome.onboarding.domain.model

import com.briratia.hau.smarthome.core.network.WifiSecurityType

/**
 * Wrapper data class, which holds the connectivity module configuration.
 */
data class ConnectivityModuleCredentials(
    val ssid: String, val password: String?, val security: WifiSecurityType,
    val env: String, val environment: String, val stt: String
)
