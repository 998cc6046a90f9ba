/*
 * Koin definition returning the plain, unencrypted SharedPreferences file named appliances, kept
 * apart from the encrypted store.
 */
package com.briratia.hau.smarthome.core.injection

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val sharedPreferencesDefinition: Scope.(DefinitionParameters) -> SharedPreferences = {
    androidContext().getSharedPreferences("appliances", Context.MODE_PRIVATE)
}
