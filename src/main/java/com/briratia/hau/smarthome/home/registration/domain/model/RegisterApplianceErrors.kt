/*
 * Turns any failure from a registration call into one of a closed set of error cases that callers
 * can match exhaustively. mapError checks for an HTTP error before the general network error
 * branch. An HTTP error with code 426 becomes Obsolete, and any other HTTP or network error is
 * wrapped unchanged in NetworkError. Anything else becomes Unknown.
 */
package com.briratia.hau.smarthome.home.registration.domain.model

import com.briratia.hau.smarthome.core.extensions.parseJson
import com.briratia.hau.smarthome.home.registration.data.remote.model.ObsoleteApplianceErrorResponse
import com.briratia.hau.smarthome.home.registration.data.remote.model.extensions.toRegistrationDomainModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

sealed class RegisterApplianceErrors : Exception() {
    class NetworkError(val error: com.briratia.hau.smarthome.core.network.NetworkError) :
        RegisterApplianceErrors()

    object Duplicate : RegisterApplianceErrors()

    class Obsolete(val applianceRegistration: ApplianceRegistration? = null) :
        RegisterApplianceErrors()

    object Unknown : RegisterApplianceErrors()

    companion object {
        const val OBSOLETE_APPLIANCE_ERROR = 426

        fun mapError(throwable: Throwable): RegisterApplianceErrors = when (throwable) {
            is com.briratia.hau.smarthome.core.network.NetworkError.HttpError -> {
                // 426 is the HTTP status Upgrade Required.
                when (throwable.errorCode) {
                    OBSOLETE_APPLIANCE_ERROR -> {
                        // With no error body, Obsolete carries a null registration.
                        val errorResponse = throwable.errorBody?.let {
                            // A new Moshi instance with the Kotlin reflection adapter is built on
                            // every call that reads a body.
                            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                .adapter(ObsoleteApplianceErrorResponse::class.java)
                                .parseJson(throwable.errorBody)
                        }
                        val applianceRegistration = errorResponse?.toRegistrationDomainModel()
                        Obsolete(applianceRegistration)
                    }
                    else -> NetworkError(throwable)
                }
            }
            is com.briratia.hau.smarthome.core.network.NetworkError -> NetworkError(throwable)
            else -> Unknown
        }
    }
}
