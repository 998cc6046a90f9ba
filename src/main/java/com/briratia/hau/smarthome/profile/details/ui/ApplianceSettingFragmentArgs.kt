/*
 * Packs a setting type and an appliance into a Bundle and rebuilds them from one, so both can
 * travel as navigation arguments. toBundle writes each value under a fixed key, using
 * putParcelable or putSerializable depending on whether the class implements Parcelable or
 * Serializable. fromBundle reads the same keys back, so the two methods must keep those key
 * strings in step. Either direction throws UnsupportedOperationException when a class implements
 * neither interface, and reading throws IllegalArgumentException when a key is absent or holds
 * null.
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.profile.SettingType
import java.io.Serializable

data class ApplianceSettingFragmentArgs(
    val settingType: SettingType,
    val appliance: Appliance
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SettingType::class.java)) {
            result.putParcelable("settingType", this.settingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SettingType::class.java)) {
            result.putSerializable("settingType", this.settingType as Serializable)
        } else {
            throw UnsupportedOperationException(SettingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Appliance::class.java)) {
            result.putParcelable("appliance", this.appliance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Appliance::class.java)) {
            result.putSerializable("appliance", this.appliance as Serializable)
        } else {
            throw UnsupportedOperationException(Appliance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplianceSettingFragmentArgs {
            // The bundle needs this class loader to unmarshal app classes such as Appliance when
            // they are read.
            bundle.classLoader = ApplianceSettingFragmentArgs::class.java.classLoader
            val settingType: SettingType?
            if (bundle.containsKey("settingType")) {
                if (!Parcelable::class.java.isAssignableFrom(SettingType::class.java) && !Serializable::class.java.isAssignableFrom(
                        SettingType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(SettingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Bundle.get returns whatever was stored under the key, so a non-null value of
                // another type fails this cast with ClassCastException before the null check
                // below.
                settingType = bundle.get("settingType") as SettingType?
                if (settingType == null) {
                    throw IllegalArgumentException("Argument \"settingType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Neither argument has a fallback value, so a bundle that lacks either key cannot
                // produce an instance.
                throw IllegalArgumentException("Required argument \"settingType\" is missing and does not have an android:defaultValue")
            }

            val appliance: Appliance?
            if (bundle.containsKey("appliance")) {
                if (!Parcelable::class.java.isAssignableFrom(Appliance::class.java) && !Serializable::class.java.isAssignableFrom(
                        Appliance::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Appliance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                appliance = bundle.get("appliance") as Appliance?
                if (appliance == null) {
                    throw IllegalArgumentException("Argument \"appliance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appliance\" is missing and does not have an android:defaultValue")
            }

            // Reached only after both keys were present, of a supported type and non-null.
            return ApplianceSettingFragmentArgs(settingType, appliance)
        }
    }
}
