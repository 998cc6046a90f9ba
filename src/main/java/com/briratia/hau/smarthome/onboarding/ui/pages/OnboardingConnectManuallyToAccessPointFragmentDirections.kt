/*
 * Builds the navigation actions that leave the manual-connection screen. Only the companion
 * functions are reachable, since the constructor is private. One action wraps verify-connection
 * params in a NavDirections that writes them into a Bundle on request. The progress action is
 * passed through from the onboarding sub-graph.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

public class OnboardingConnectManuallyToAccessPointFragmentDirections private
    constructor() {
  // As a data class, two instances with equal params are equal.
  private data class ActionVerifyConnection(
    public val params: OnboardingVerifyConnectionParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_verify_connection

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Same storage choice as the screen's own arguments: Parcelable first, then Serializable,
      // otherwise an exception.
      if (Parcelable::class.java.isAssignableFrom(OnboardingVerifyConnectionParams::class.java)) 
          {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingVerifyConnectionParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingVerifyConnectionParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionVerifyConnection(params: OnboardingVerifyConnectionParams): NavDirections =
        ActionVerifyConnection(params)

    /**
     * Returns the sub-graph's own action, so its ID and arguments come from there.
     */
    public fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
  }
}
