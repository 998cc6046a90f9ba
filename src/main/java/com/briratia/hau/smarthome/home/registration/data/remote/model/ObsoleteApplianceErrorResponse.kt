/*
 * Error body describing an appliance by id, type, name, optional image and onboarding state.
 */
package com.briratia.hau.smarthome.home.registration.data.remote.model

data class ObsoleteApplianceErrorResponse(
  val deviceId: String,
  val applianceType: String,
  val imageUrl: String?,
  val applianceName: String,
  val onboardingState: String
)
