/*
 * Builds the navigation actions that leave the load-provisioning screen. The companion factories
 * wrap each params object in a private data class. Navigation then calls getArguments on it, which
 * packs the params into a fresh Bundle under the key "params". The progress action is taken from
 * the subgraph's directions rather than defined here.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

class OnboardingLoadProvisioningFragmentDirections private constructor() {
    /**
     * Being a data class gives equals and hashCode over params, so two actions built with equal
     * params compare equal.
     */
    private data class ActionConnectToAccessPoint(val params: OnboardingConnectToAccessPointParams) : NavDirections {
        override fun getActionId(): Int = R.id.action_connect_to_access_point

            override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is on the declared class, not the runtime object, so the branch is
                // fixed per type. Parcelable wins when the type implements both interfaces. If it
                // implements neither, every call throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingConnectToAccessPointParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same layout as ActionConnectToAccessPoint, differing only in its action id and parameter
     * type.
     */
    private data class ActionConnectManuallyToAccessPoint(val params: OnboardingConnectManuallyToAccessPointParams) : NavDirections {
        override fun getActionId(): Int = R.id.action_connect_manually_to_access_point

            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingConnectManuallyToAccessPointParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The factories return the NavDirections interface, so callers never see the private data
     * classes.
     */
    companion object {
        fun actionConnectToAccessPoint(params: OnboardingConnectToAccessPointParams): NavDirections =
            ActionConnectToAccessPoint(params)

        fun actionConnectManuallyToAccessPoint(params: OnboardingConnectManuallyToAccessPointParams): NavDirections =
            ActionConnectManuallyToAccessPoint(params)

        /**
         * Delegates to the subgraph's directions, so this action's id and arguments are defined
         * there.
         */
        fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
    }
}
