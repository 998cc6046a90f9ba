/*
 * Models a load outcome as exactly one of three cases, so a when over it must handle Loading,
 * Loaded and Error.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

sealed class ApplianceState {
	object Loading : ApplianceState()
	data class Loaded(val appliances: List<Appliance>) : ApplianceState()
	data class Error(val error: Throwable) : ApplianceState()
}
