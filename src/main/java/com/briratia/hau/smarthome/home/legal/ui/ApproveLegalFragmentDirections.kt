/*
 * Builds the NavDirections that leave the legal screen. The companion factories pair each action
 * id with its arguments, and the private data classes write those arguments into a Bundle when
 * navigation asks for them. actionLegalToHome carries no arguments, while the other three
 * factories each put one Boolean.
 */
package com.briratia.hau.smarthome.home.legal.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R

class ApproveLegalFragmentDirections private constructor() {
    /**
     * isLoginFlow is stored under the key "isLoginFlow", the same key ApproveLegalFragmentArgs
     * uses, and it defaults to false when the factory is called without an argument.
     */
    private data class ActionLegalToTracking(
        val isLoginFlow: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.action_legalToTracking

        override fun getArguments() = Bundle().apply {
                putBoolean("isLoginFlow", this@ActionLegalToTracking.isLoginFlow)
            }
    }

    /**
     * ActionSplashLogout and ActionHomeLogout differ only in their action id. Both put isLogout
     * under the key "isLogout" and have no default, so every caller must pass it.
     */
    private data class ActionSplashLogout(
        val isLogout: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.action_splashLogout

        override fun getArguments() = Bundle().apply {
                putBoolean("isLogout", this@ActionSplashLogout.isLogout)
            }
    }

    private data class ActionHomeLogout(
        val isLogout: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.action_homeLogout

        override fun getArguments() = Bundle().apply {
                putBoolean("isLogout", this@ActionHomeLogout.isLogout)
            }
    }

    companion object {
        fun actionLegalToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_legalToHome)

        fun actionLegalToTracking(isLoginFlow: Boolean = false): NavDirections =
            ActionLegalToTracking(isLoginFlow)

        fun actionSplashLogout(isLogout: Boolean): NavDirections = ActionSplashLogout(isLogout)

        fun actionHomeLogout(isLogout: Boolean): NavDirections = ActionHomeLogout(isLogout)
    }
}
