/*
 * Carries the screen's single isLoginFlow navigation argument to and from a Bundle under the key
 * isLoginFlow.
 */
package com.briratia.hau.smarthome.home.analytics.ui

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class AnalyticsConsentFragmentArgs(
    val isLoginFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isLoginFlow", this.isLoginFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnalyticsConsentFragmentArgs {
            bundle.classLoader = AnalyticsConsentFragmentArgs::class.java.classLoader
            val __isLoginFlow : Boolean
            // A missing key yields false, matching the constructor default, so a bundle with no
            // arguments still parses.
            if (bundle.containsKey("isLoginFlow")) {
                __isLoginFlow = bundle.getBoolean("isLoginFlow")
            } else {
                __isLoginFlow = false
            }
            return AnalyticsConsentFragmentArgs(__isLoginFlow)
        }
    }
}
