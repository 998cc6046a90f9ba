/*
 * Builds the navigation request that opens one setting screen for one appliance. The private
 * constructor leaves openApplianceSetting as the only way to get one. It returns a NavDirections
 * whose action id is R.id.openApplianceSetting and whose arguments are packed under the keys
 * "settingType" and "appliance".
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.profile.SettingType
import java.io.Serializable

class ApplianceDetailsFragmentDirections private constructor() {
    /**
     * Both values are written into a fresh Bundle on each getArguments call. So an unsupported
     * type shows up as an UnsupportedOperationException when the arguments are built, not when
     * this object is created.
     */
    private data class OpenApplianceSetting(
        val settingType: SettingType,
        val appliance: Appliance
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openApplianceSetting

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Serializable is only tried when the class is not Parcelable. The key names are what
            // the destination looks its arguments up by.
            if (Parcelable::class.java.isAssignableFrom(SettingType::class.java)) {
                result.putParcelable("settingType", this.settingType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SettingType::class.java)) {
                result.putSerializable("settingType", this.settingType as Serializable)
            } else {
                throw UnsupportedOperationException(SettingType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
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
    }

    companion object {
        fun openApplianceSetting(settingType: SettingType, appliance: Appliance): NavDirections =
                OpenApplianceSetting(settingType, appliance)
    }
}
