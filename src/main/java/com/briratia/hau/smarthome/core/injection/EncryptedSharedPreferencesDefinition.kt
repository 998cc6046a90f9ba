/*
 * Koin definition opening the encrypted SmartDevicePreferences store, encrypting keys
 * deterministically with AES256-SIV and values with AES256-GCM.
 */
package com.briratia.hau.smarthome.core.injection

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val encryptedSharedPreferencesDefinition: Scope.(DefinitionParameters) -> EncryptedSharedPreferences =
    {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        EncryptedSharedPreferences.create(
            "SmartDevicePreferences",
            masterKeyAlias,
            androidContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }
