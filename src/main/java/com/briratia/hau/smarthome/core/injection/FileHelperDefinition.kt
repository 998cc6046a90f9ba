/*
 * Koin definition that builds a FileHelper from the Android context Koin was started with.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.file.FileHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val fileHelperDefinition: Scope.(DefinitionParameters) -> FileHelper = {
    FileHelper(androidContext())
}
