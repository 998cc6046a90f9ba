/*
 * Converts appliance responses from the remote API into two forms. The storage entity keeps the
 * information fields as raw strings, while the domain model parses them into typed values. Both
 * forms use the same defaults for a missing nickname and a missing temperature unit. Each list
 * variant converts the items in order.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model.extensions

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceInformationData
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ApplianceResponseDataModel
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceInformation
import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayPosition
import com.briratia.hau.smarthome.core.appliances.domain.model.ModelType

/**
 * A null nickname becomes an empty string and a null temperature unit becomes CELSIUS, so the
 * entity never stores either one as null. A missing information block stays null.
 */
fun ApplianceResponseDataModel.toEntity() = ApplianceEntity(
    serial = deviceId,
    name = applianceName,
    type = ApplianceType.fromString(applianceType),
    nickname = nickname.orEmpty(),
    pictureUrl = imageUrl,
    temperatureUnit = temperatureUnit ?: TemperatureUnit.CELSIUS,
    onboardingStatus = onboardingState,
    information = information?.let {
        // The four arguments are passed by position, so their order must match the parameter order
        // of ApplianceInformationData.
        ApplianceInformationData(
            it.modelType,
            it.displayPosition,
            it.connectivitySolutionType,
            it.displayDesignId
        )
    }
)

fun List<ApplianceResponseDataModel>.toEntity() = map { it.toEntity() }

/**
 * isSelected defaults to false. The model key is parsed with ModelType.fromString, so a key it
 * does not know, such as a new model, becomes UNDEFINED.
 */
fun ApplianceResponseDataModel.toDomainModel(isSelected: Boolean = false) = Appliance(
    serialNumber = SerialNumber(deviceId),
    name = applianceName,
    nickname = nickname.orEmpty(),
    pictureUrl = imageUrl,
    type = ApplianceType.fromString(applianceType),
    temperatureUnit = temperatureUnit ?: TemperatureUnit.CELSIUS,
    onboardingStatus = onboardingState,
    isSelected = isSelected,
    information = information?.let { ApplianceInformation(
        model = ModelType.fromString(it.modelType),
        displayPosition = DisplayPosition.fromString(it.displayPosition),
        connectivitySolutionType = ConnectivitySolutionType.fromString(it.connectivitySolutionType),
        displayDesignId = DisplayDesignId.fromString(it.displayDesignId)
    )}
)

/**
 * Every item gets the default isSelected = false, so no appliance in the result is marked as
 * selected.
 */
fun List<ApplianceResponseDataModel>.toDomainModel() = map { it.toDomainModel() }
