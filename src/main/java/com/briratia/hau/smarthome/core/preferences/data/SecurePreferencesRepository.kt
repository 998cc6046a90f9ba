/*
 * Keeps a per-install app id in encrypted preferences. Fetch returns the stored id, or creates and
 * saves a random UUID; clearing the id makes the next fetch create a new one.
 */
package com.briratia.hau.smarthome.core.preferences.data

import androidx.security.crypto.EncryptedSharedPreferences

import com.briratia.hau.smarthome.core.extensions.maskedText
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.preferences.domain.PreferencesRepository

import java.util.UUID

@Suppress("CheckResult")
class SecurePreferencesRepository(
    private val sharedPreferences: EncryptedSharedPreferences
) : PreferencesRepository {

    override fun fetchOrCreateAppId(): String {
        val appId = sharedPreferences.getString(KEY_APP_ID_PREF, null)
            ?: UUID.randomUUID().toString().also {
                // apply() stores the id in memory at once, so an immediate second fetch returns
                // the same id.
                sharedPreferences.edit().putString(KEY_APP_ID_PREF, it).apply()
            }

        Log.i("FCM appId = ${appId.maskedText()}")
        return appId
    }

    override fun clearAppId() {
        sharedPreferences.edit().putString(KEY_APP_ID_PREF, null).apply()
    }
}
