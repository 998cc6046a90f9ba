/*
 * One entry of the zone-information response: a numeric zone id and a raw identifier string.
 */
package com.briratia.hau.smarthome.core.appliances.data.remote.model

data class ZonesResponseDataModel constructor(
    val zoneId: Int,
    val identifier: String
)
