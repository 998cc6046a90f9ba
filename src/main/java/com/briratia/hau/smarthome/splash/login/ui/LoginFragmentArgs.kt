/*
 * Converts the login destination's single isLogout flag to and from a Bundle.
 */
package com.briratia.hau.smarthome.splash.login.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isLogout: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isLogout", this.isLogout)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __isLogout : Boolean
            // A missing key gives false, the same as the constructor default, so navigating here
            // without arguments never triggers logout.
            if (bundle.containsKey("isLogout")) {
                __isLogout = bundle.getBoolean("isLogout")
            } else {
                __isLogout = false
            }
            return LoginFragmentArgs(__isLogout)
        }
    }
}
