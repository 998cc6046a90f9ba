/*
 * Holds the name screen's single navigation argument and converts it to and from a Bundle under
 * the key "applianceInfo". toBundle stores it as Parcelable or Serializable, whichever
 * ApplianceInfo implements, and fromBundle reads the same key back. fromBundle rejects a missing
 * or null value, so the two methods must agree on the key.
 */
package com.briratia.hau.smarthome.home.registration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo
import java.io.Serializable

data class RegistrationNameFragmentArgs(
    val applianceInfo: ApplianceInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
            result.putParcelable("applianceInfo", this.applianceInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
            result.putSerializable("applianceInfo", this.applianceInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ApplianceInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationNameFragmentArgs {
            // The class loader lets parcelled app classes be unmarshalled when the bundle is read.
            bundle.setClassLoader(RegistrationNameFragmentArgs::class.java.classLoader)
            val __applianceInfo : ApplianceInfo?
            if (bundle.containsKey("applianceInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ApplianceInfo::class.java) || Serializable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
                    // bundle.get returns whichever form was stored, and it is cast straight back
                    // to ApplianceInfo.
                    __applianceInfo = bundle.get("applianceInfo") as ApplianceInfo?
                } else {
                    throw UnsupportedOperationException(ApplianceInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applianceInfo == null) {
                    throw IllegalArgumentException("Argument \"applianceInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applianceInfo\" is missing and does not have an android:defaultValue")
            }
            return RegistrationNameFragmentArgs(__applianceInfo)
        }
    }
}
