/*
 * Builds the navigation actions the login screen can take: a plain action to home, and an action
 * to the legal screen that carries one boolean argument in a Bundle.
 */
package com.briratia.hau.smarthome.splash.login.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R

class LoginFragmentDirections private constructor() {
    private data class ActionLoginToLegal(val isLoginFlow: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginToLegal

        override fun getArguments(): Bundle = Bundle().apply {
            // The "isLoginFlow" key is how the receiving side finds this value in the Bundle.
            putBoolean("isLoginFlow", isLoginFlow)
        }
    }

    companion object {
        fun actionLoginToHome(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginToHome)

        fun actionLoginToLegal(isLoginFlow: Boolean): NavDirections =
                ActionLoginToLegal(isLoginFlow)
    }
}
