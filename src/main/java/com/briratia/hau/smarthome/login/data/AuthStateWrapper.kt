/*
 * Holds an AppAuth AuthState as a stored preference value, exposing its authorized flag.
 */
package com.briratia.hau.smarthome.login.data

import net.openid.appauth.AuthState

class AuthStateWrapper(internal val authState: AuthState) {
    val isAuthorized: Boolean
        get() = authState.isAuthorized
}
