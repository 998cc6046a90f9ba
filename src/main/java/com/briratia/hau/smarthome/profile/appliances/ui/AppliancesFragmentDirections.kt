/*
 * Builds the navigation action from the appliance list to the appliance-details destination. The
 * chosen Appliance is packed into the argument Bundle under the key "appliance".
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import java.io.Serializable

class AppliancesFragmentDirections private constructor() {
  private data class ActionApplianceDetails(
    val appliance: Appliance
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_applianceDetails

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable. If Appliance implements neither, the exception
      // comes when the arguments are read, not when the action is created.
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
    /**
     * This is the only way to create the action, since both the data class and the outer
     * constructor are private.
     */
    fun actionApplianceDetails(appliance: Appliance): NavDirections =
        ActionApplianceDetails(appliance)
  }
}
