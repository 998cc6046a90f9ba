/*
 * Moshi model for the applianceInformation JSON object, holding four raw strings about an
 * appliance's model, display and connectivity.
 */
package com.briratia.hau.smarthome.core.appliances.data.remote.model

import com.squareup.moshi.Json

data class ApplianceInformationDataModel constructor(
    @Json(name = "modelType") val modelType: String,
    @Json(name = "displayPosition") val displayPosition: String,
    @Json(name = "connectivitySolutionType") val connectivitySolutionType: String,
    @Json(name = "displayDesignId") val displayDesignId: String
)
