/*
 * Writes and reads the navigation arguments in a Bundle under the key "params". toBundle stores
 * the params as Parcelable, or as Serializable if they are not Parcelable. fromBundle checks that
 * the key is present, that the type is supported and that the value is not null before it casts
 * the value back.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingPermissionFragmentArgs(
    val params: OnboardingPermissionParams
) : NavArgs {
    /**
     * The casts are only reached after isAssignableFrom has confirmed the type at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingPermissionParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingPermissionParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            // Thrown when the params type supports neither form.
            throw UnsupportedOperationException(OnboardingPermissionParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPermissionFragmentArgs {
            // Sets the class loader so the stored params can be restored as this module's classes.
            bundle.classLoader = OnboardingPermissionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OnboardingPermissionParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OnboardingPermissionParams::class.java)) {
                throw UnsupportedOperationException(OnboardingPermissionParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Reads the value without a type so that one lookup covers both the Parcelable and the
            // Serializable form.
            val params = bundle.get("params")
            if (params == null) {
                throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            }
            return OnboardingPermissionFragmentArgs(params as OnboardingPermissionParams)
        }
    }
}
