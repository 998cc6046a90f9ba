/*
 * Builds the two navigation targets for the splash screen: one to Login that carries an isLogout
 * flag, and one to Home with no arguments.
 */
package com.briratia.hau.smarthome.splash.ui

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briratia.hau.smarthome.R

public class SplashFragmentDirections private constructor() {
  private data class ActionSplashToLogin(public val isLogout: Boolean = false) : NavDirections {
    public override fun getActionId(): Int = R.id.action_splashToLogin

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The flag is stored under the key "isLogout" and is false unless a caller passes true.
      result.putBoolean("isLogout", this.isLogout)
      return result
    }
  }

  public companion object {
    public fun actionSplashToLogin(isLogout: Boolean = false): NavDirections =
        ActionSplashToLogin(isLogout)

    public fun actionSplashToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashToHome)
  }
}
