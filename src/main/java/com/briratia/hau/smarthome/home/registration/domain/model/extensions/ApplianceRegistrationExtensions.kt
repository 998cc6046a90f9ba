/*
 * Maps a registration into the UI model shown during setup or into the entity stored locally.
 */
package com.briratia.hau.smarthome.home.registration.domain.model.extensions

import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.home.registration.domain.model.ApplianceRegistration
import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo

/**
 * applianceNo defaults to 1; nickname, temperature unit and onboarding status are not carried
 * over.
 */
internal fun ApplianceRegistration.toApplianceInfo(applianceNo: Int = 1) = ApplianceInfo(
    serialNumber = serial,
    name = name,
    type = type,
    pictureUrl = pictureUrl,
    applianceNo = applianceNo,
)

/**
 * The nickname argument replaces the registration's own, a null temperature unit becomes Celsius,
 * and the last positional argument is null.
 */
internal fun ApplianceRegistration.toApplianceEntity(nickname: String) = ApplianceEntity(
    serial = serial.serial,
    name = name,
    type = type,
    nickname = nickname,
    pictureUrl = pictureUrl,
    temperatureUnit = temperatureUnit ?: TemperatureUnit.CELSIUS,
    onboardingStatus = onboardingStatus,
    null,
)
