/*
 * Room row for one appliance in the appliances table, keyed by serial. The nullable information
 * group is embedded as columns prefixed with information_, so model_type is stored as
 * information_model_type.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.model

import androidx.room.Embedded
import androidx.room.Entity
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus

@Entity(
    primaryKeys = ["serial"],
    tableName = "appliances"
)
data class ApplianceEntity(
    val serial: String,
    val name: String?,
    val type: ApplianceType,
    val nickname: String,
    val pictureUrl: String?,
    val temperatureUnit: TemperatureUnit,
    val onboardingStatus: OnboardingStatus,

    @Embedded(prefix = "information_")
    val information: ApplianceInformationData?,
)
