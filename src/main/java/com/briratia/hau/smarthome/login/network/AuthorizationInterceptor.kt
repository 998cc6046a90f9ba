package com.briratia.hau.smarthome.login.network

import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor internal constructor(
    private val authStatePreference: Preference<AuthStateWrapper>
) : Interceptor {

    /**
     * Sets the bearer header from the token stored at call time, replacing any Authorization
     * header already on the request. Without a stored token the request goes out unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().newBuilder().let { builder ->
            authStatePreference.get().authState.accessToken?.let { token ->
                builder.header(
                    "Authorization",
                    "Bearer $token"
                )
            }

            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }
    }
}
