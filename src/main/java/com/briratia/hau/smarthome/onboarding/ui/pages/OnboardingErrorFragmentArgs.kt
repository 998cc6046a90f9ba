/*
 * Moves OnboardingErrorParams through navigation by writing it to a Bundle, and reading it back,
 * under the "params" key. toBundle picks putParcelable or putSerializable by checking which
 * interface the params type implements. Because OnboardingErrorParams is Parcelable, the first
 * branch is the one taken. fromBundle accepts either interface and throws IllegalArgumentException
 * when the key is absent or holds null.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class OnboardingErrorFragmentArgs(
  public val params: OnboardingErrorParams,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(OnboardingErrorParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingErrorFragmentArgs {
      // Bundle needs the app's class loader to unmarshal the custom Parcelable stored under
      // "params".
      bundle.setClassLoader(OnboardingErrorFragmentArgs::class.java.classLoader)
      val __params : OnboardingErrorParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingErrorParams::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingErrorParams::class.java)) {
          __params = bundle.get("params") as OnboardingErrorParams?
        } else {
          throw UnsupportedOperationException(OnboardingErrorParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null still fails, because params is non-null.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return OnboardingErrorFragmentArgs(__params)
    }
  }
}
