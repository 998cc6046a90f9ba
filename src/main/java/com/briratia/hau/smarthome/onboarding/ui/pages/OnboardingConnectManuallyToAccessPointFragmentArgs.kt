/*
 * Carries this screen's one required argument, a params object, to and from a navigation Bundle
 * under the key "params". toBundle picks Parcelable before Serializable, depending on what the
 * params type implements. fromBundle checks that the key is present, that the type can be stored
 * and that the value is non-null, throwing otherwise.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * @suppress
 */
data class OnboardingConnectManuallyToAccessPointFragmentArgs(
  val params: OnboardingConnectManuallyToAccessPointParams
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that is both is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) 
        {
        result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
    } else {
        throw UnsupportedOperationException(OnboardingConnectManuallyToAccessPointParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingConnectManuallyToAccessPointFragmentArgs {
      // Sets the class loader before reading, so the Bundle can rebuild the params class when it
      // unmarshals it.
      bundle.classLoader = OnboardingConnectManuallyToAccessPointFragmentArgs::class.java.classLoader
      val __params : OnboardingConnectManuallyToAccessPointParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingConnectManuallyToAccessPointParams::class.java)) {
          // Reads the value without a type check, so a value stored under "params" with an
          // unrelated type fails here with a cast error.
          __params = bundle.get("params") as OnboardingConnectManuallyToAccessPointParams?
        } else {
          throw UnsupportedOperationException(OnboardingConnectManuallyToAccessPointParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so any navigation to this screen must supply params.
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return OnboardingConnectManuallyToAccessPointFragmentArgs(__params)
    }
  }
}
