/*
 * Koin definition that wraps the encrypted preferences in SecurePreferencesRepository and exposes
 * them through the PreferencesRepository interface.
 */
package com.briratia.hau.smarthome.core.injection

import androidx.security.crypto.EncryptedSharedPreferences
import com.briratia.hau.smarthome.core.preferences.data.SecurePreferencesRepository
import com.briratia.hau.smarthome.core.preferences.domain.PreferencesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val preferencesRepositoryDefinition: Scope.(DefinitionParameters) -> PreferencesRepository =
        {

            val encryptedPreferences =
                get<EncryptedSharedPreferences>(named("SmartDevicePreferences"))

            SecurePreferencesRepository(encryptedPreferences)
        }
