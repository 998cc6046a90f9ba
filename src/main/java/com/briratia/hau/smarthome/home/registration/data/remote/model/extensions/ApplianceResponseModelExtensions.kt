/*
 * Converts appliance data from two kinds of server payload, a normal appliance response and an
 * obsolete-appliance error body, into the registration domain model. Both wrap the raw device id
 * in SerialNumber and parse the type string with ApplianceType.fromString.
 */
package com.briratia.hau.smarthome.home.registration.data.remote.model.extensions

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ApplianceResponseDataModel
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.briratia.hau.smarthome.home.registration.data.remote.model.ObsoleteApplianceErrorResponse
import com.briratia.hau.smarthome.home.registration.domain.model.ApplianceRegistration

/**
 * Passes every field through, including nickname, temperature unit and onboarding state as
 * received.
 */
fun ApplianceResponseDataModel.toRegistrationDomainModel() = ApplianceRegistration(
    SerialNumber(deviceId),
    applianceName,
    ApplianceType.fromString(applianceType),
    nickname,
    imageUrl,
    temperatureUnit,
    onboardingState,
)

/**
 * The error body carries no nickname or temperature unit, so both become null, and the onboarding
 * state arrives as a string that must be parsed.
 */
fun ObsoleteApplianceErrorResponse.toRegistrationDomainModel() = ApplianceRegistration(
    SerialNumber(deviceId),
    applianceName,
    ApplianceType.fromString(applianceType),
    null,
    imageUrl,
    null,
    OnboardingStatus.fromString(onboardingState)
)
