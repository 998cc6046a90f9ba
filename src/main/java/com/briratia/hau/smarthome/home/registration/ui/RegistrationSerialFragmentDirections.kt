/*
 * Builds the NavDirections that the router hands to navigation. Each companion factory wraps an
 * ApplianceInfo in a private data class that supplies a destination action id and a Bundle holding
 * the info under the key "applianceInfo". The two actions differ only in their action id.
 */
package com.briratia.hau.smarthome.home.registration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo
import java.io.Serializable

class RegistrationSerialFragmentDirections private constructor() {
  companion object {
    fun actionRegisterApplianceName(applianceInfo: ApplianceInfo): NavDirections =
        ActionRegisterApplianceName(applianceInfo)

    fun actionOldSdbLink(applianceInfo: ApplianceInfo): NavDirections =
        ActionOldSdbLink(applianceInfo)
  }

  private data class ActionRegisterApplianceName(
    val applianceInfo: ApplianceInfo
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the ApplianceInfo class, not the instance, so every call takes the same
      // branch; Parcelable wins if the class implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
        result.putParcelable("applianceInfo", this.applianceInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ApplianceInfo::class.java)) {
        result.putSerializable("applianceInfo", this.applianceInfo as Serializable)
      } else {
        // Reached only when ApplianceInfo implements neither interface; the exception is thrown
        // when navigation asks for the arguments.
        throw UnsupportedOperationException(ApplianceInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_registerApplianceName
  }

  private data class ActionOldSdbLink(
    val applianceInfo: ApplianceInfo
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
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

    /**
     * Carries the same bundle as ActionRegisterApplianceName, but to a different destination
     * action.
     */
    override fun getActionId(): Int = R.id.action_oldSdbLink
  }
}
