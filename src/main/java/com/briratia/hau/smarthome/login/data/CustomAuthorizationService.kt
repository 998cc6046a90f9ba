package com.briratia.hau.smarthome.login.data

import android.content.Context
import android.content.Intent
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * AppAuth's [AuthorizationService] with a logout intent added.
 */
class CustomAuthorizationService(context: Context) : AuthorizationService(context) {

    /**
     * Opens the server's end-session page as an authorization-style request: the same client,
     * redirect, state and PKCE values as [request], sent to the discovery document's
     * end_session_endpoint. The redirect back therefore comes as an AuthorizationResponse, which
     * is what the logout result handler reads.
     */
    fun getLogoutIntent(request: AuthorizationRequest): Intent {
        val configuration = request.configuration
        val endSessionEndpoint = requireNotNull(configuration.endSessionEndpoint) {
            "The login server configuration has no end_session_endpoint"
        }
        val logoutRequest = AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(endSessionEndpoint, configuration.tokenEndpoint),
            request.clientId,
            request.responseType,
            request.redirectUri
        )
            .setScope(request.scope)
            .setState(request.state)
            .setCodeVerifier(request.codeVerifier, request.codeVerifierChallenge, request.codeVerifierChallengeMethod)
            .build()
        return getAuthorizationRequestIntent(logoutRequest)
    }
}
