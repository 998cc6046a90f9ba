/*
 * Builds the navigation actions that leave the reset-Wi-Fi tutorial screen. Each companion factory
 * wraps its params object in a private NavDirections data class. The action id picks the
 * destination, and getArguments packs the params into a new Bundle under the key "params", so the
 * receiving screen must read that same key. actionProgress carries no params and reuses the
 * sub-graph's shared action. Because the actions are data classes, two directions built from equal
 * params compare equal.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; the outer class
 * is never instantiated.
 */
class OnboardingTutorialResetWifiFragmentDirections private constructor() {
    private data class ActionPermissions(
        val params: com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_permissions

            /**
             * The casts below are guarded only by class checks that the compiler cannot follow, so
             * its cast warning is silenced.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the declared params class, not the runtime instance.
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // Any failure surfaces only when getArguments is called, not when the factory
                    // builds the direction.
                    throw UnsupportedOperationException(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionConnectToAccessPoint(
        val params: com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_connect_to_access_point

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // This uses the same Parcelable-first order and "params" key as ActionPermissions,
                // so the destination reads it the same way.
                if (Parcelable::class.java.isAssignableFrom(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionLoadProvisioning(
        val params: com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_load_provisioning

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // The same packing rule applies here; changing the key would need a matching
                // change wherever the destination reads its arguments.
                if (Parcelable::class.java.isAssignableFrom(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The factories return the NavDirections interface so the private action classes stay
         * hidden from callers.
         */
        fun actionPermissions(
            params: com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams
        ): NavDirections = ActionPermissions(params)

        fun actionConnectToAccessPoint(
            params: com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams
        ): NavDirections = ActionConnectToAccessPoint(params)

        fun actionLoadProvisioning(
            params: com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams
        ): NavDirections = ActionLoadProvisioning(params)

        /**
         * This delegates to OnboardingSubNavGraphDirections, so its action id is defined by the
         * sub-graph rather than in this class.
         */
        fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
    }
}
