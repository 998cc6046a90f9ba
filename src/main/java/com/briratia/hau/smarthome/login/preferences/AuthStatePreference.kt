/*
 * Stores an AppAuth AuthState as a JSON string in SharedPreferences under the given key,
 * overriding the base preference's get and set. Reads never fail: a missing, empty or unparseable
 * entry yields a fresh AuthState with no tokens.
 */
package com.briratia.hau.smarthome.login.preferences

import android.content.SharedPreferences

import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper

import io.reactivex.Observable

import java.security.InvalidKeyException

import net.openid.appauth.AuthState

import org.json.JSONException

class AuthStatePreference internal constructor(
    private val key: String,
    private val sharedPreferences: SharedPreferences
) :
    Preference<AuthStateWrapper>(
        sharedPreferences = sharedPreferences,
        key = key,
        defaultValue = AuthStateWrapper(AuthState())
    ) {

    override fun getPreferenceObservable(): Observable<AuthStateWrapper> {
        // Any caller that tries to observe this preference gets this exception.
        throw UnsupportedOperationException("This preference doesn't support observing")
    }

    override fun set(value: AuthStateWrapper) {
        with(sharedPreferences.edit()) {
            putString(key, value.authState.jsonSerializeString())
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // get right after set already sees the new JSON.
            apply()
        }
    }

    override fun get(): AuthStateWrapper {
        val jsonString = sharedPreferences.getString(key, "")
        return try {
            when {
                jsonString.isNullOrEmpty() -> AuthStateWrapper(AuthState())
                else -> AuthStateWrapper(AuthState.jsonDeserialize(jsonString))
            }
        } catch (e: JSONException) {
            AuthStateWrapper(AuthState())
        } catch (e: InvalidKeyException) {
            AuthStateWrapper(AuthState())
        } catch (e: IllegalArgumentException) {
            AuthStateWrapper(AuthState())
        }
    }
}
