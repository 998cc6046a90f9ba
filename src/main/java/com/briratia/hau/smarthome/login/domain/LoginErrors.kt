/*
 * Defines the closed set of login failures, each an Exception with a fixed message.
 */
package com.briratia.hau.smarthome.login.domain

sealed class LoginErrors(message: String) : Exception(message) {
    object LoginAlreadyDone : LoginErrors("Login is already done")
    object UnreachableServer : LoginErrors("Server is unreachable")
    object ResultNotProcessed : LoginErrors("Result couldn't be processed")
    object AuthorizationFailed : LoginErrors("Unable to get authorization response")
    object TokenFailed : LoginErrors("Unable to get token response")
    object UserCancelled : LoginErrors("User cancelled the flow")
    /**
     * The only case carrying data: it wraps an unexpected throwable, kept available as error.
     */
    data class Unknown(val error: Throwable) : LoginErrors("Unknown Error")
}
