/*
 * Converts the single required params argument of the send-network page to and from a Bundle under
 * the key "params". toBundle picks putParcelable or putSerializable by checking at runtime which
 * interface the params class implements. fromBundle reads the entry back and throws
 * IllegalArgumentException when it is missing or null.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnboardingSendNetworkToApplianceFragmentArgs(
  val params: OnboardingSendNetworkToApplianceParams
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // OnboardingSendNetworkToApplianceParams implements Parcelable, so this branch is taken. The
    // Serializable and exception branches apply only to a type that implements neither interface.
    if (Parcelable::class.java.isAssignableFrom(OnboardingSendNetworkToApplianceParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSendNetworkToApplianceParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(OnboardingSendNetworkToApplianceParams::class.java.name
          + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): OnboardingSendNetworkToApplianceFragmentArgs {
      // Setting this class loader before reading lets the bundle unparcel the app's own params
      // class.
      bundle.setClassLoader(OnboardingSendNetworkToApplianceFragmentArgs::class.java.classLoader)
      val __params : OnboardingSendNetworkToApplianceParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSendNetworkToApplianceParams::class.java)
            || Serializable::class.java.isAssignableFrom(OnboardingSendNetworkToApplianceParams::class.java)) {
          __params = bundle.get("params") as OnboardingSendNetworkToApplianceParams?
        } else {
          throw UnsupportedOperationException(OnboardingSendNetworkToApplianceParams::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, so both cases fail
        // instead of producing args.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return OnboardingSendNetworkToApplianceFragmentArgs(__params)
    }
  }
}
