/*
 * Carries one navigation argument, the isLoginFlow flag, between a Bundle and a typed value:
 * toBundle writes it under the key "isLoginFlow" and fromBundle reads the same key back.
 */
package com.briratia.hau.smarthome.home.legal.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ApproveLegalFragmentArgs(
    val isLoginFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isLoginFlow", this.isLoginFlow)
        return result
    }

    companion object {
        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApproveLegalFragmentArgs {
            bundle.classLoader = ApproveLegalFragmentArgs::class.java.classLoader
            val __isLoginFlow : Boolean
            // A bundle without the key yields false, matching the constructor default, so
            // fromBundle(Bundle()) gives isLoginFlow = false.
            if (bundle.containsKey("isLoginFlow")) {
                __isLoginFlow = bundle.getBoolean("isLoginFlow")
            } else {
                __isLoginFlow = false
            }

            return ApproveLegalFragmentArgs(
                    __isLoginFlow
            )
        }
    }
}
