/*
 * Converts the single required onboarding argument to and from a Bundle: toBundle writes params
 * under the "params" key, and fromBundle reads that same key back, so both sides must keep the key
 * and the Parcelable or Serializable form in step.
 */
package com.briratia.hau.smarthome.onboarding.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OnboardingFragmentArgs(
    val params: OnboardingParams
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // OnboardingParams is Parcelable, so this first branch is the one taken; the Serializable
        // and exception branches apply only if that type stops implementing Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingParams::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingParams::class.java)) {
            putSerializable("params", params as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            // Sets the class loader before reading so the Bundle can unparcel OnboardingParams and
            // the OnboardingInfo inside it.
            bundle.classLoader = OnboardingFragmentArgs::class.java.classLoader
            return OnboardingFragmentArgs(
                if (bundle.containsKey("params")) {
                    if (!Parcelable::class.java.isAssignableFrom(OnboardingParams::class.java) &&
                        !Serializable::class.java.isAssignableFrom(OnboardingParams::class.java)
                    ) {
                        throw UnsupportedOperationException(OnboardingParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A key that is present but holds null fails here, apart from a missing key,
                    // which fails in the else branch below.
                    bundle.get("params") as OnboardingParams? ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
