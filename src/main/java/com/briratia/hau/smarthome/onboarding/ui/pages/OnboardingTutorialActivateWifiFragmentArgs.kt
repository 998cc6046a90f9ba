/*
 * Carries the single required params argument for the Wi-Fi tutorial page to and from a Bundle
 * under the key "params". toBundle writes it as Parcelable or Serializable. fromBundle reads it
 * back and rejects a missing key, a null value, or a type that is neither.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingTutorialActivateWifiFragmentArgs(
    val params: OnboardingTutorialActivateWifiParams
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        // The type check runs at runtime on each call, and Parcelable wins when the type
        // implements both.
        if (Parcelable::class.java.isAssignableFrom(OnboardingTutorialActivateWifiParams::class.java)) {
            it.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingTutorialActivateWifiParams::class.java)) {
            it.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException("${OnboardingTutorialActivateWifiParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingTutorialActivateWifiFragmentArgs {
            // Set before reading so that a Parcelable value can be unmarshalled with this module's
            // class loader.
            bundle.classLoader = OnboardingTutorialActivateWifiFragmentArgs::class.java.classLoader
            val params: OnboardingTutorialActivateWifiParams? = when {
                bundle.containsKey("params") -> {
                    if (!Parcelable::class.java.isAssignableFrom(OnboardingTutorialActivateWifiParams::class.java) && !Serializable::class.java.isAssignableFrom(
                            OnboardingTutorialActivateWifiParams::class.java
                        )
                    ) {
                        throw UnsupportedOperationException("${OnboardingTutorialActivateWifiParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Reads the value untyped and casts it; a stored value of another type fails
                    // here with ClassCastException.
                    bundle.get("params") as OnboardingTutorialActivateWifiParams?
                }
                else -> throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null still fails, because params is non-null in the args
            // class.
            if (params == null) {
                throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            }
            return OnboardingTutorialActivateWifiFragmentArgs(params)
        }
    }
}
