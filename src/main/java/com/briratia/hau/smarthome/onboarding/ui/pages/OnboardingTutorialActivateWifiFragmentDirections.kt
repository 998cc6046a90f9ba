/*
 * Builds the navigation actions that lead away from the Wi-Fi activation tutorial page. Each
 * companion factory wraps its argument in a private NavDirections holder, which pairs a fixed
 * action id with a Bundle built when navigation asks for the arguments. Every holder stores its
 * argument under the key "params": as a Parcelable if the argument's class implements Parcelable,
 * otherwise as a Serializable, and it throws if the class implements neither. actionProgress takes
 * no argument and reuses the sub-graph's shared action.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, and nothing here
 * creates an instance.
 */
class OnboardingTutorialActivateWifiFragmentDirections private constructor() {
    /**
     * As a data class, two holders with equal params compare equal, and every holder of this type
     * reports the same action id.
     */
    private data class ActionPermissions(
        val params: OnboardingPermissionParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_permissions
            override fun getArguments(): Bundle {
                val result = Bundle()
                // The check tests the declared parameter class, not the runtime object, so every
                // call with this type takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(OnboardingPermissionParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingPermissionParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // This is thrown when getArguments runs at navigation time, not when the
                    // factory builds the holder.
                    throw UnsupportedOperationException(OnboardingPermissionParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Follows the same pattern as ActionPermissions, but targets the access point connection
     * action.
     */
    private data class ActionConnectToAccessPoint(
        val params: OnboardingConnectToAccessPointParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_connect_to_access_point
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingConnectToAccessPointParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    private data class ActionLoadProvisioning(
        val params: OnboardingLoadProvisioningFragmentParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_load_provisioning
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingLoadProvisioningFragmentParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    companion object {
        fun actionPermissions(
            params: OnboardingPermissionParams
        ): NavDirections = ActionPermissions(
            params = params
        )
        fun actionConnectToAccessPoint(
            params: OnboardingConnectToAccessPointParams
        ): NavDirections = ActionConnectToAccessPoint(
            params = params
        )
        fun actionLoadProvisioning(
            params: OnboardingLoadProvisioningFragmentParams
        ): NavDirections = ActionLoadProvisioning(
            params = params
        )
        /**
         * Takes no arguments here, and its action id and Bundle come from
         * OnboardingSubNavGraphDirections.
         */
        fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
    }
}
