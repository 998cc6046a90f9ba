/*
 * Builds the navigation directions that leave the verify-connection page. The companion functions
 * are the only way to get them, since the constructor is private. The select-Wi-Fi and error
 * actions are private data classes that pair an action id with a Bundle holding their params
 * object under the key "params". The progress action is taken from the sub-graph's shared
 * directions.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

class OnboardingVerifyConnectionFragmentDirections private constructor() {
  public companion object {
    public fun actionSelectWifi(params: OnboardingSelectWifiParams): NavDirections =
        ActionSelectWifi(params)

    /**
     * The action id and arguments come from the sub-graph directions, not from this class.
     */
    public fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()

    public fun actionError(params: OnboardingErrorParams): NavDirections = ActionError(params)
  }

  private data class ActionSelectWifi(
    val params: OnboardingSelectWifiParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_select_wifi

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every call takes the same
        // branch. Parcelable wins if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)
            ) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // This is reached only if the params type implements neither interface, and then it
          // fails on every navigation.
          throw UnsupportedOperationException(OnboardingSelectWifiParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionError(
    val params: OnboardingErrorParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_error

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The same order applies here: the Parcelable check comes first, then Serializable, then
        // the exception.
        if (Parcelable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingErrorParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
