/*
 * Koin definition that builds a VibrationController from the Android context Koin was started
 * with.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.sensors.VibrationController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val vibrationControllerDefinition: Scope.(DefinitionParameters) -> VibrationController = {
    VibrationController(androidContext())
}
