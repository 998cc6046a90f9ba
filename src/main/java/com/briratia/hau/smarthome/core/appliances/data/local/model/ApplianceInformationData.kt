package com.briratia.hau.smarthome.core.appliances.data.local.model

/**
 * Not a table of its own; embedded in ApplianceEntity, its fields become appliances columns.
 */
internal data class ApplianceInformationData(
    val modelType: String,
    val displayPosition: String,
    val connectivitySolutionType: String,
    val displayDesignId: String,
)
