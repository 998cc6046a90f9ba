/*
 * States a sign-in passes through: in progress, success, or failure carrying a LoginErrors value.
 */
package com.briratia.hau.smarthome.splash.login.ui

import com.briratia.hau.smarthome.login.domain.LoginErrors

sealed class LoginUiModel {
    object InProgress : LoginUiModel()
    object Success : LoginUiModel()
    class Error(val error: LoginErrors) : LoginUiModel()
}
