/*
 * Maps stored appliance entities to domain appliances. The single-entity mapper copies fields
 * across and parses the optional information block. The list mapper runs it over each entity and
 * flags as selected any entity whose serial equals the given serial number.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.model.extensions

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceInformation
import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayPosition
import com.briratia.hau.smarthome.core.appliances.domain.model.ModelType

/**
 * Converts local [ApplianceEntity] to a domain [Appliance]
 * if the entity has no information, the appliance information will be null
 */
fun ApplianceEntity.toDomainModel(isSelected: Boolean = false): Appliance {
    // Each of the four stored strings goes through its own type's fromString, so how unknown text
    // is handled depends on those parsers.
    val applianceInformation = information?.let {
        ApplianceInformation(
            ModelType.fromString(it.modelType),
            DisplayPosition.fromString(it.displayPosition),
            ConnectivitySolutionType.fromString(it.connectivitySolutionType),
            DisplayDesignId.fromString(it.displayDesignId)
        )
    }
    return Appliance(
        serialNumber = SerialNumber(serial),
        name = name,
        nickname = nickname,
        pictureUrl = pictureUrl,
        type = type,
        temperatureUnit = temperatureUnit,
        onboardingStatus = onboardingStatus,
        isSelected = isSelected,
        information = applianceInformation
    )
}

fun List<ApplianceEntity>.toDomainModel(
    selectedAppliance: SerialNumber = SerialNumber("")
) = map {
    // This is a plain string comparison. With the default SerialNumber(""), an entity is flagged
    // only if its own serial is empty, and repeated serials flag several entities.
    it.toDomainModel(it.serial == selectedAppliance.serial)
}
