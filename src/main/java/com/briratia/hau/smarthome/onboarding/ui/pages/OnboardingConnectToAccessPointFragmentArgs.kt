/*
 * Converts the access point screen's navigation argument to and from a Bundle under the key
 * "params". toBundle stores it as Parcelable or Serializable, depending on which interface the
 * params class implements. fromBundle reads it back and throws for a missing key, a null value, or
 * a class implementing neither.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class OnboardingConnectToAccessPointFragmentArgs(
    val params: OnboardingConnectToAccessPointParams
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class rather than the instance, so every call takes the same
        // branch, and Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                OnboardingConnectToAccessPointParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingConnectToAccessPointFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the params class from this app's
            // code.
            bundle.classLoader = OnboardingConnectToAccessPointFragmentArgs::class.java.classLoader
            val __params : OnboardingConnectToAccessPointParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingConnectToAccessPointParams::class.java)) {
                // The cast to a nullable type succeeds when null was stored, so the check below
                // turns that case into an IllegalArgumentException.
                __params = bundle.get("params") as OnboardingConnectToAccessPointParams?
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(
                    OnboardingConnectToAccessPointParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return OnboardingConnectToAccessPointFragmentArgs(__params)
        }
    }
}
