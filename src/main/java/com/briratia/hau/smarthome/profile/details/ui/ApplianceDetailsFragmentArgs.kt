/*
 * Carries the one required appliance argument of the appliance details screen to and from a Bundle
 * under the key "appliance". toBundle stores it as Parcelable or Serializable, depending on which
 * one the Appliance class implements. fromBundle reads that same key back and fails on a missing
 * or null entry.
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import java.io.Serializable

data class ApplianceDetailsFragmentArgs(
    val appliance: Appliance
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the Appliance class, not the instance, so every call takes the same
        // branch. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Appliance::class.java)) {
            result.putParcelable("appliance", this.appliance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Appliance::class.java)) {
            result.putSerializable("appliance", this.appliance as Serializable)
        } else {
            throw UnsupportedOperationException(Appliance::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplianceDetailsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own classes when the
            // appliance is read back.
            bundle.setClassLoader(ApplianceDetailsFragmentArgs::class.java.classLoader)
            val __appliance : Appliance?
            if (bundle.containsKey("appliance")) {
                if (Parcelable::class.java.isAssignableFrom(Appliance::class.java) ||
                        Serializable::class.java.isAssignableFrom(Appliance::class.java)) {
                    __appliance = bundle.get("appliance") as Appliance?
                } else {
                    throw UnsupportedOperationException(Appliance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, so the
                // returned args always hold a non-null appliance.
                if (__appliance == null) {
                    throw IllegalArgumentException("Argument \"appliance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appliance\" is missing and does not have an android:defaultValue")
            }
            return ApplianceDetailsFragmentArgs(__appliance)
        }
    }
}
