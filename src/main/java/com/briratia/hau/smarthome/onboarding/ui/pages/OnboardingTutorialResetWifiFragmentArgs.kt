/*
 * Turns this page's one required navigation argument into a Bundle and back. toBundle stores
 * params under the key "params", as a Parcelable or a Serializable depending on which interface
 * the params class implements. fromBundle reads that key back into the typed holder. It throws
 * IllegalArgumentException when the key is absent or holds null, and UnsupportedOperationException
 * when the class implements neither interface.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class OnboardingTutorialResetWifiFragmentArgs(
    val params: OnboardingTutorialResetWifiParams,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a params class implementing both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingTutorialResetWifiParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingTutorialResetWifiParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                    OnboardingTutorialResetWifiParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("deprecation")
        fun fromBundle(bundle: Bundle): OnboardingTutorialResetWifiFragmentArgs {
            // Uses this class's loader so the bundle can rebuild the app's own params class when
            // it unmarshals.
            bundle.classLoader = OnboardingTutorialResetWifiFragmentArgs::class.java.classLoader
            val __params : OnboardingTutorialResetWifiParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingTutorialResetWifiParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingTutorialResetWifiParams::class.java)) {
                    // The untyped, deprecated get is why the deprecation warning is suppressed.
                    // The cast is nullable, so a stored null reaches the explicit check below
                    // instead of failing here.
                    __params = bundle.get("params") as OnboardingTutorialResetWifiParams?
                } else {
                    throw UnsupportedOperationException(OnboardingTutorialResetWifiParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return OnboardingTutorialResetWifiFragmentArgs(__params)
        }
    }
}
