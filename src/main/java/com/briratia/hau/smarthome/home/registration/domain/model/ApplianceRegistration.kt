/*
 * Holds one appliance's registration data, which the extension functions map into the UI model or
 * the local database entity.
 */
package com.briratia.hau.smarthome.home.registration.domain.model

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus

/**
 * Serial, type and onboarding status are always present; name, nickname, picture URL and
 * temperature unit may be null.
 */
data class ApplianceRegistration(
    val serial: SerialNumber,
    val name: String?,
    val type: ApplianceType,
    val nickname: String?,
    val pictureUrl: String?,
    val temperatureUnit: TemperatureUnit?,
    val onboardingStatus: OnboardingStatus
)
