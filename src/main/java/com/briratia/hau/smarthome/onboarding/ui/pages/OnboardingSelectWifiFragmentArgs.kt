/*
 * Carries the one required navigation argument for the Wi-Fi selection screen, turning it into a
 * Bundle and back under the key "params". toBundle writes the value and fromBundle reads it back,
 * so both must use the same key. fromBundle throws IllegalArgumentException when the key is
 * missing or maps to null, and UnsupportedOperationException when the type is neither Parcelable
 * nor Serializable.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingSelectWifiFragmentArgs(
  val params: OnboardingSelectWifiParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored with
    // putParcelable; OnboardingSelectWifiParams is Parcelable, so this branch is taken.
    if (Parcelable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(OnboardingSelectWifiParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingSelectWifiFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild the parcelled params
      // class.
      bundle.classLoader = OnboardingSelectWifiFragmentArgs::class.java.classLoader
      val __params : OnboardingSelectWifiParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSelectWifiParams::class.java)) {
          __params = bundle.get("params") as OnboardingSelectWifiParams?
        } else {
          throw UnsupportedOperationException(OnboardingSelectWifiParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return OnboardingSelectWifiFragmentArgs(__params)
    }
  }
}
