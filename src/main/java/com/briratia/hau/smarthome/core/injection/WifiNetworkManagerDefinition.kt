/*
 * Koin definition that builds a WifiNetworkManager from the Android context held by Koin.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.network.WifiNetworkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val wifiNetworkManagerDefinition: Scope.(DefinitionParameters) -> WifiNetworkManager = {
    WifiNetworkManager(androidContext())
}
