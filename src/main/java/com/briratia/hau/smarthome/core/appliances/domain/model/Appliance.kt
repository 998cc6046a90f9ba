/*
 * Holds one appliance as an immutable, Java-serializable value; name, pictureUrl and information
 * may be null, while nickname may not.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import java.io.Serializable

data class Appliance(
	val serialNumber: SerialNumber,
	val name: String?,
	val nickname: String,
	val pictureUrl: String?,
	val type: ApplianceType,
	val temperatureUnit: TemperatureUnit,
	val onboardingStatus: OnboardingStatus,
	val isSelected: Boolean,
	val information: ApplianceInformation?,
) : Serializable {
	companion object {
		/**
		 * A fixed serialVersionUID keeps serialized Appliance objects readable across builds as
		 * long as the fields stay compatible; change it when they do not.
		 */
		const val serialVersionUID: Long = 1
	}
}
