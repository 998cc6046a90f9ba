/*
 * Builds the navigation actions that leave this tutorial page. actionActivateWifi wraps the next
 * page's params in a NavDirections that carries the action_activate_wifi id and a "params" bundle.
 * actionProgress reuses the progress action declared on the onboarding sub-graph.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

/**
 * The constructor is private, so callers use only the companion factories.
 */
internal class OnboardingTutorialInsertConnectivityModuleFragmentDirections private
    constructor() {
  private data class ActionActivateWifi(
    val params: OnboardingTutorialActivateWifiParams
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_activate_wifi

      override fun getArguments(): Bundle {
        val result = Bundle()
        // This uses the same Parcelable-first choice as toBundle, and the value is written under
        // "params".
        if (Parcelable::class.java.isAssignableFrom(OnboardingTutorialActivateWifiParams::class.java)) {
          result.putParcelable("params", this@ActionActivateWifi.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingTutorialActivateWifiParams::class.java)) {
          result.putSerializable("params", this@ActionActivateWifi.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingTutorialActivateWifiParams::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionActivateWifi(params: OnboardingTutorialActivateWifiParams): NavDirections =
        ActionActivateWifi(params)

    /**
     * The progress action comes from the enclosing sub-graph's directions rather than from this
     * page.
     */
    fun actionProgress(): NavDirections =
        OnboardingSubNavGraphDirections.actionProgress()
  }
}
