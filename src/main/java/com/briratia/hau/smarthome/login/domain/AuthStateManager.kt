/*
 * Keeps the AppAuth authorization state in one preference. Each update reads the stored state,
 * applies an authorization or token result, writes it back and returns it. When nothing is stored,
 * a new empty AuthState is used.
 */
package com.briratia.hau.smarthome.login.domain

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper
import io.reactivex.Single
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

class AuthStateManager(private val preference: Preference<AuthStateWrapper>) {

    fun updateAfterAuthorization(
            authResponse: AuthorizationResponse?,
            authException: AuthorizationException?
    ): AuthState {
        Log.d("updateAfterAuthorization")
        val current = readState()
        // Applies the response or error to the state just read; it is persisted before returning,
        // so later reads see it.
        current.update(authResponse, authException)
        writeState(current)
        return current
    }

    fun updateAfterTokenResponse(
            tokenResponse: TokenResponse?,
            authException: AuthorizationException?
    ): AuthState {
        Log.d("updateAfterTokenResponse")
        val current = readState()
        current.update(tokenResponse, authException)
        writeState(current)
        return current
    }

    fun removeAuthState() {
        preference.delete()
    }

    fun isAuthorized(): Single<Boolean> {
        // The preference read is deferred until subscription, so it runs on whichever scheduler
        // the caller subscribes on.
        return Single.fromCallable { readState().isAuthorized }
    }

    @Synchronized
    internal fun readState(): AuthState {
        if (!preference.exists()) {
            return AuthState()
        }
        return preference.get().authState
    }

    @Synchronized
    private fun writeState(newState: AuthState?) {
        // A null state clears the preference rather than storing a wrapper.
        if (newState != null) {
            preference.put(AuthStateWrapper(newState))
        } else {
            preference.delete()
        }
    }
}
