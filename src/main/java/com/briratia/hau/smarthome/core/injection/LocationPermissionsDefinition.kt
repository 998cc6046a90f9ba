/*
 * Koin definition that builds LocationPermissions from the Android context; resolution fails if
 * Koin was started without one.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.network.LocationPermissions
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val locationPermissionsDefinition: Scope.(DefinitionParameters) -> LocationPermissions = {
    LocationPermissions(androidContext())
}
