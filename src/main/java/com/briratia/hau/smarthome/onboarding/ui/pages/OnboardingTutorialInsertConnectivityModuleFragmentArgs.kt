/*
 * Converts this page's navigation arguments between a Bundle and a typed holder, using the single
 * key "params". toBundle writes the value, and fromBundle reads it back and checks it. Both check
 * for Parcelable before Serializable. The params type is a Parcelable data class, so the
 * Parcelable branch is the one taken.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingTutorialInsertConnectivityModuleFragmentArgs(
  val params: OnboardingTutorialInsertConnectivityModuleParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the declared class rather than the instance, and Parcelable is checked
    // first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(
        OnboardingTutorialInsertConnectivityModuleParams::class.java
      )
    ) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(
        OnboardingTutorialInsertConnectivityModuleParams::class.java
      )
    ) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(
          OnboardingTutorialInsertConnectivityModuleParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingTutorialInsertConnectivityModuleFragmentArgs {
      // Sets the class loader so the stored Parcelable can be unmarshalled into this app's
      // classes.
      bundle.setClassLoader(OnboardingTutorialInsertConnectivityModuleFragmentArgs::class.java.classLoader)
      val __params : OnboardingTutorialInsertConnectivityModuleParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingTutorialInsertConnectivityModuleParams::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingTutorialInsertConnectivityModuleParams::class.java)) {
          // A value of some other type stored under "params" fails this cast with a
          // ClassCastException.
          __params = bundle.get("params") as OnboardingTutorialInsertConnectivityModuleParams?
        } else {
          throw UnsupportedOperationException(OnboardingTutorialInsertConnectivityModuleParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a key that is missing.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return OnboardingTutorialInsertConnectivityModuleFragmentArgs(__params)
    }
  }
}
