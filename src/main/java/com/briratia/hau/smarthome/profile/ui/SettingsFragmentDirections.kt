/*
 * Creates the NavDirections for the settings screen's navigation actions. Three carry no
 * arguments, and the logout action packs its isLogout flag into a Bundle. Callers reach them only
 * through the companion factories, because the constructor is private.
 */
package com.briratia.hau.smarthome.profile.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R

class SettingsFragmentDirections private constructor() {
  private data class ActionLogout(
    val isLogout: Boolean
  ) : NavDirections {
    /**
     * The action IDs come from the app module's R, not the profile module's.
     */
    override fun getActionId(): Int = R.id.action_logout

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination receives the flag under the key "isLogout".
      result.putBoolean("isLogout", this.isLogout)
      return result
    }
  }

  companion object {
    fun actionShowAppliances(): NavDirections = ActionOnlyNavDirections(R.id.action_showAppliances)

    fun actionShowLegal(): NavDirections = ActionOnlyNavDirections(R.id.action_showLegal)

    fun actionShowHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_showHelp)

    fun actionLogout(isLogout: Boolean): NavDirections = ActionLogout(isLogout)
  }
}
