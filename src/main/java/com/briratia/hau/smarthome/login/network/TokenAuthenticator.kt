/*
 * Retries a request the server rejected by attaching a refreshed bearer token, or returns null so
 * OkHttp gives the failed response back to the caller. The stored token is read once before taking
 * the lock and again inside it. Comparing the two reads lets a thread that was waiting on the lock
 * reuse a token another thread has already stored, instead of refreshing again.
 */
package com.briratia.hau.smarthome.login.network

import com.briratia.hau.smarthome.core.extensions.maskedText
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper
import com.briratia.hau.smarthome.login.domain.LoginManager

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authStatePreference: Preference<AuthStateWrapper>,
    private val loginManager: LoginManager
) :
    Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val accessToken = authStatePreference.get().authState.accessToken

        Log.d("token: ${accessToken.toString().maskedText()}")

        // Requests that did not carry a Bearer Authorization header are never retried here, and
        // neither are requests made while no token was stored.
        if (isRequestWithAccessToken(response)) {
            if (accessToken.isNullOrEmpty()) {
                return null
            }

            // The lock is on this authenticator, so refreshes from concurrent failures run one at
            // a time. A stored token that is now null also forces a refresh.
            synchronized(this) {
                val newToken: String? = authStatePreference.get().authState.accessToken
                Log.d("newToken: ${newToken.toString().maskedText()}")
                // Refresh only if no other thread has updated the token in the meantime
                if (accessToken == newToken || newToken == null) {
                    val updatedToken: String =
                        loginManager.refresh().blockingGet()
                    Log.d("Updated access token: ${updatedToken.maskedText()}")
                    return newRequestWithAccessToken(response.request, updatedToken)
                } else {
                    // Token was already updated, no need to make a network call
                    Log.d("Token was updated on another thread")
                    return newRequestWithAccessToken(response.request, newToken)
                }
            }
        }
        return null
    }

    private fun isRequestWithAccessToken(response: Response) =
        response.request.header("Authorization")?.startsWith("Bearer") ?: false

    private fun newRequestWithAccessToken(request: Request, accessToken: String) =
        request.newBuilder().header("Authorization", "Bearer $accessToken").build()
}
