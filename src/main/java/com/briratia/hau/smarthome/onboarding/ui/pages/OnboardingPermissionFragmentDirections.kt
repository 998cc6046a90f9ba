/*
 * Builds the navigation directions used to leave the permission page. Three private data classes
 * each pair an action id from R with one params object and pack that object into a Bundle under
 * the key "params". The companion factories return them typed only as NavDirections.
 * actionProgress is not built here but forwarded from OnboardingSubNavGraphDirections. Navigation
 * reads getActionId and getArguments from the returned object, so each destination must read the
 * same "params" key.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

/**
 * The private constructor allows no instances, so callers use only the companion factories.
 */
class OnboardingPermissionFragmentDirections private constructor() {
  /**
   * Being a data class, two directions holding equal params compare equal and share a hash code.
   */
  private data class ActionConnectToAccessPoint(
    public val params: OnboardingConnectToAccessPointParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_connect_to_access_point

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test checks the declared params class, not the runtime object, so the branch taken
        // is fixed for the type. Parcelable is tried first, so a type implementing both interfaces
        // goes in as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java))
            {
          result.putParcelable("params", this.params as Parcelable)
        } else if (
            Serializable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)
            ) {
          // Reached only when the type is not Parcelable, so it is stored through Java
          // serialization instead.
          result.putSerializable("params", this.params as Serializable)
        } else {
          // This fails when getArguments runs during navigation, not when the direction object is
          // created by the factory.
          throw UnsupportedOperationException(OnboardingConnectToAccessPointParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing rules as ActionConnectToAccessPoint, with its own action id and params type.
   */
  private data class ActionConnectManuallyToAccessPoint(
    public val params: OnboardingConnectManuallyToAccessPointParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_connect_manually_to_access_point

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java))
            {
          result.putParcelable("params", this.params as Parcelable)
        } else if (
            Serializable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)
            ) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingConnectManuallyToAccessPointParams::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing rules again, for the provisioning action and its params type.
   */
  private data class ActionLoadProvisioning(
    public val params: OnboardingLoadProvisioningFragmentParams
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_load_provisioning

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java))
            {
          result.putParcelable("params", this.params as Parcelable)
        } else if (
            Serializable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java)
            ) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingLoadProvisioningFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Hands back the shared graph-level action, so this page and the progress page produce the
     * same progress direction.
     */
    public fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()

    public
        fun actionConnectToAccessPoint(params: OnboardingConnectToAccessPointParams): NavDirections =
        ActionConnectToAccessPoint(params)

    public
        fun actionConnectManuallyToAccessPoint(params: OnboardingConnectManuallyToAccessPointParams):
        NavDirections = ActionConnectManuallyToAccessPoint(params)

    public
        fun actionLoadProvisioning(params: OnboardingLoadProvisioningFragmentParams): NavDirections =
        ActionLoadProvisioning(params)
  }
}
