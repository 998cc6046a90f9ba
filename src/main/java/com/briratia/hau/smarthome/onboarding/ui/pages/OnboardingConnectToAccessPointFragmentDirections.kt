/*
 * Builds the navigation directions that leave the connect-to-access-point screen. The companion
 * factories are the only entry points. The two params-taking actions wrap their argument in a
 * private data class: its action id selects the navigation action, and getArguments puts the
 * params into a Bundle under the key "params". The progress action is not defined here and is
 * delegated to the onboarding sub-graph directions, so every screen shares the same progress
 * action. The receiving screen must read the argument with the same key and type that are written
 * here.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

class OnboardingConnectToAccessPointFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built from equal params compare
   * equal.
   */
  private data class ActionConnectManuallyToAccessPoint(
    public val params: OnboardingConnectManuallyToAccessPointParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_connect_manually_to_access_point

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared params class, not the runtime object, so each type always
        // takes the same branch. Parcelable is tried first, so a type that implements both
        // interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // Reached only when the params class implements neither interface, and the failure
          // happens when the arguments are built, not at compile time.
          throw UnsupportedOperationException(OnboardingConnectManuallyToAccessPointParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSelectWifi(
    public val params: OnboardingSelectWifiParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_select_wifi

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingSelectWifiParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Delegating here gives this screen the same progress action id as the other screens in the
     * onboarding sub-graph.
     */
    public fun actionProgress(): NavDirections =
        OnboardingSubNavGraphDirections.actionProgress()

    public fun actionConnectManuallyToAccessPoint(params: OnboardingConnectManuallyToAccessPointParams):
        NavDirections = ActionConnectManuallyToAccessPoint(params)

    public fun actionSelectWifi(params: OnboardingSelectWifiParams): NavDirections =
        ActionSelectWifi(params)
  }
}
