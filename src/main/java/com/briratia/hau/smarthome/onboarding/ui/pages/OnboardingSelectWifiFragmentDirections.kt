/*
 * Builds the navigation actions that lead away from the Wi-Fi selection screen. Each factory in
 * the companion returns a NavDirections: its action ID picks the destination, and its arguments
 * Bundle holds one "params" value for that destination. The progress action comes from the
 * subgraph-wide directions instead. The constructor is private, so these factories are the only
 * way to get the actions.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

class OnboardingSelectWifiFragmentDirections private constructor() {
  /**
   * Action to the error screen; getArguments builds a new Bundle on each call.
   */
  private data class ActionError(
    val params: OnboardingErrorParams
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_error

      override fun getArguments(): Bundle {
        val __result = Bundle()
        // Stores the error params under "params", and picks Parcelable over Serializable when the
        // type is both.
        if (Parcelable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
          __result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
          __result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingErrorParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  /**
   * Action that passes the chosen network details on to the step that sends the credentials to the
   * appliance.
   */
  private data class ActionSendNetworkCredentialsToAppliance(
    val params: OnboardingSendNetworkToApplianceParams
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_send_network_credentials_to_appliance

      override fun getArguments(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSendNetworkToApplianceParams::class.java)
            ) {
          __result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSendNetworkToApplianceParams::class.java)
            ) {
          __result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingSendNetworkToApplianceParams::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  companion object {
    fun actionError(params: OnboardingErrorParams): NavDirections = ActionError(params)

    fun actionSendNetworkCredentialsToAppliance(params: OnboardingSendNetworkToApplianceParams):
        NavDirections = ActionSendNetworkCredentialsToAppliance(params)

    /**
     * Reuses the subgraph's shared progress action, which takes no arguments.
     */
    fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
  }
}
