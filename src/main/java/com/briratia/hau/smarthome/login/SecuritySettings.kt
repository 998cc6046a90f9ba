package com.briratia.hau.smarthome.login

import net.openid.appauth.CodeVerifierUtil

/**
 * PKCE values (RFC 7636) for the authorization request: a random code verifier and its S256
 * challenge (base64url without padding of the verifier's SHA-256).
 */
object SecuritySettings {

    fun createCodeVerifier(): String = CodeVerifierUtil.generateRandomCodeVerifier()

    fun createChallenge(verifier: String): String = CodeVerifierUtil.deriveCodeVerifierChallenge(verifier)
}
