/*
 * Groups four descriptive traits into one serializable value, which Appliance carries in its
 * nullable information field.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

import java.io.Serializable

data class ApplianceInformation(
	val model: ModelType,
	val displayPosition: DisplayPosition,
	val connectivitySolutionType: ConnectivitySolutionType,
	val displayDesignId: DisplayDesignId,
) : Serializable {
	companion object {
		/**
		 * Versioned separately from Appliance, which uses its own serialVersionUID.
		 */
		const val serialVersionUID: Long = 2
	}
}
