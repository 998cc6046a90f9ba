/*
 * Koin definition that builds a NetworkConnection from the Android context supplied when Koin was
 * started.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.network.NetworkConnection
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val networkConnectionDefinition: Scope.(DefinitionParameters) -> NetworkConnection = {
    NetworkConnection(androidContext())
}
