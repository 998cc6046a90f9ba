/*
 * Groups four descriptive strings that Room embeds as columns of the appliance row, each column
 * named explicitly instead of after its property.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.model

import androidx.room.ColumnInfo

data class ApplianceInformationData(
    @ColumnInfo(name = "model_type")
    val modelType: String,
    @ColumnInfo(name = "display_position")
    val displayPosition: String,
    @ColumnInfo(name = "connectivity_solution_type")
    val connectivitySolutionType: String,
    @ColumnInfo(name = "display_design_id")
    val displayDesignId: String,
)
