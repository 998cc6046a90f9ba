/*
 * Converts remote control data models into domain controls and into a stored entity. Each model is
 * dispatched on its type string via ControlType.fromString. Missing numbers become 0, missing
 * flags false and missing endpoints an empty string. The list conversion drops controls whose type
 * is undefined, and toEntity reuses it before passing the result to ControlEntityJsonConverter, so
 * stored entities hold no Undefined entries.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.remote.model.extensions

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.data.local.ControlEntityJsonConverter
import com.briratia.hau.smarthome.core.appliances.control.data.local.model.ControlEntity
import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ApplianceControlDataModel
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlType
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerTileMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ToggleIdentifier
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ZoneIdentifier
import java.util.Date

/**
 * Mapping runs before filtering so each entry is typed by its own string; for example, a list
 * holding one temperature model and one unknown type yields a single Temperature.
 */
fun List<ApplianceControlDataModel>.toDomainModel(): List<ApplianceControl> =
    map { model -> model.toDomainModel() }.filter { control -> control.type != ControlType.undefined }

fun ApplianceControlDataModel.toDomainModel():ApplianceControl = when(ControlType.fromString(type)) {
    ControlType.temperature -> ApplianceControl.Temperature(
        current = current ?: 0,
        target = target ?: 0,
        min = min ?: 0,
        max = max ?: 0,
        identifier = ZoneIdentifier.parseValue(identifier),
        endpoint =  endpoint ?: ""
    )
    ControlType.biofresh -> ApplianceControl.BioFresh(
        current = current ?: 0
    )
    ControlType.icemaker -> ApplianceControl.IceMaker(
        currentMode = IceMakerMode.parseValue(currentMode),
        tileMode = IceMakerTileMode.parseValue(tileMode),
        hasMaxIce = hasMaxIce ?: false,
        endpoint = endpoint ?: ""
    )
    ControlType.toggle -> ApplianceControl.Toggle(
        identifier = ToggleIdentifier.parseValue(identifier),
        endpoint = endpoint ?: "",
        active = active ?: false
    )
    // Unrecognised type strings end here, and the list conversion above removes them.
    ControlType.undefined -> ApplianceControl.Undefined
}

fun List<ApplianceControlDataModel>.toEntity(serialNumber: SerialNumber, lastUpdated: Date): ControlEntity =
    ControlEntity(
        serial = serialNumber.serial,
        controls = ControlEntityJsonConverter.toJson(toDomainModel()),
        lastUpdated = lastUpdated
)
