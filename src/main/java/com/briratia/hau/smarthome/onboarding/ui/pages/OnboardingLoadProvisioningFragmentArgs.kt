/*
 * Packs the single required params argument into a Bundle under the key "params" and restores it
 * from one. The storage form is chosen at runtime by checking whether the params class is
 * Parcelable or Serializable. fromBundle rejects a missing key or a null value, so a successfully
 * built args object always holds non-null params.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class OnboardingLoadProvisioningFragmentArgs(
    public val params: OnboardingLoadProvisioningFragmentParams,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a params class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            // Reached only when the params class implements neither interface, which makes the
            // value impossible to store.
            throw UnsupportedOperationException("${OnboardingLoadProvisioningFragmentParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OnboardingLoadProvisioningFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the app's own params class.
            bundle.setClassLoader(OnboardingLoadProvisioningFragmentArgs::class.java.classLoader)
            val __params : OnboardingLoadProvisioningFragmentParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingLoadProvisioningFragmentParams::class.java)) {
                    // Bundle.get returns the value however it was stored, and the nullable cast
                    // defers null handling to the check below.
                    __params = bundle.get("params") as OnboardingLoadProvisioningFragmentParams?
                } else {
                    throw UnsupportedOperationException(OnboardingLoadProvisioningFragmentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key fails here, because the argument has no default value.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return OnboardingLoadProvisioningFragmentArgs(__params)
        }
    }
}
