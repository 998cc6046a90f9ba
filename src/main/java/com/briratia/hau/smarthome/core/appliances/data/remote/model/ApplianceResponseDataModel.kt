/*
 * Moshi model for one entry of the appliance list, with each JSON key bound through @Json. Only
 * deviceId, applianceType and onboardingState are non-null. The key applianceInformation fills the
 * information field.
 */
package com.briratia.hau.smarthome.core.appliances.data.remote.model

import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.squareup.moshi.Json

data class ApplianceResponseDataModel constructor(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "applianceType") val applianceType: String,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "applianceName") val applianceName: String?,
    @Json(name = "temperatureUnit") val temperatureUnit: TemperatureUnit?,
    @Json(name = "onboardingState") val onboardingState: OnboardingStatus,
    @Json(name = "applianceInformation") val information: ApplianceInformationDataModel?
)
