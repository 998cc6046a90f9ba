/*
 * Moshi model for one element of the controls response; keys map by their @Json names, so
 * controlType lands in type.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.remote.model

import com.squareup.moshi.Json

data class ApplianceControlDataModel(
    @Json(name = "controlType") val type: String,
    @Json(name = "endpoint") val endpoint: String?,
    @Json(name = "current") val current: Short?,
    @Json(name = "target") val target: Short?,
    @Json(name = "min") val min: Short?,
    @Json(name = "max") val max: Short?,
    @Json(name = "identifier") val identifier: String?,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "currentMode") val currentMode: String?,
    @Json(name = "tileMode") val tileMode: String?,
    @Json(name = "hasMaxIce") val hasMaxIce: Boolean?
)
