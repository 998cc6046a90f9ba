/*
 * Navigation arguments for the old-appliance screen, carrying one required `ApplianceInfo`.
 * `toBundle` and `fromBundle` use the same "applianceInfo" key, so a written bundle reads back
 * into an equal value.
 */
package com.briratia.hau.smarthome.home.registration.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo

import java.io.Serializable

data class RegistrationOldSdbFragmentArgs(
    val applianceInfo: ApplianceInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // parcel.
        if (Parcelable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
            result.putParcelable("applianceInfo", this.applianceInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
            result.putSerializable("applianceInfo", this.applianceInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ApplianceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationOldSdbFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored `ApplianceInfo` from
            // this app's classes.
            bundle.classLoader = RegistrationOldSdbFragmentArgs::class.java.classLoader
            val __applianceInfo : ApplianceInfo?
            if (bundle.containsKey("applianceInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ApplianceInfo::class.java) || Serializable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
                    __applianceInfo = bundle.get("applianceInfo") as ApplianceInfo?
                    if (__applianceInfo == null) {
                        // A key that is present but holds null is rejected just like a missing
                        // key, because the argument is non-null.
                        throw IllegalArgumentException("Argument \"applianceInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ApplianceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce these
                // arguments.
                throw IllegalArgumentException("Required argument \"applianceInfo\" is missing and does not have an android:defaultValue")
            }
            return RegistrationOldSdbFragmentArgs(__applianceInfo)
        }
    }
}
