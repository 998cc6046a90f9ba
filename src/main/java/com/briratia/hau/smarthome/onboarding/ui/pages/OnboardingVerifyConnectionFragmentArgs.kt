/*
 * Carries the single required params argument for the verify-connection page between a Bundle and
 * a typed object. toBundle writes it under the "params" key and fromBundle reads that same key, so
 * both key strings must stay identical.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingVerifyConnectionFragmentArgs(
    val params: OnboardingVerifyConnectionParams,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch follows the declared type, not the runtime value, and Parcelable is checked
        // first, so a type that implements both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingVerifyConnectionParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingVerifyConnectionParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                OnboardingVerifyConnectionParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingVerifyConnectionFragmentArgs {
            // Setting the class loader lets the bundle rebuild this module's own parcel classes
            // when the value is read.
            bundle.classLoader = OnboardingVerifyConnectionFragmentArgs::class.java.classLoader
            val __params : OnboardingVerifyConnectionParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingVerifyConnectionParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingVerifyConnectionParams::class.java)
                ) {
                    __params = bundle.get("params") as OnboardingVerifyConnectionParams?
                } else {
                    throw UnsupportedOperationException(
                        OnboardingVerifyConnectionParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key that holds null is rejected just like a missing key, so the
                // returned args always have a non-null params.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return OnboardingVerifyConnectionFragmentArgs(__params)
        }
    }
}
