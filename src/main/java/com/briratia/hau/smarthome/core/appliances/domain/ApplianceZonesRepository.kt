/*
 * Declares zone access for one appliance at a time. loadApplianceZones completes without a value,
 * and the other two methods read a zone by serial and integer id or report whether zones are
 * loaded.
 */
package com.briratia.hau.smarthome.core.appliances.domain

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceZone
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ApplianceZonesRepository {
	fun loadApplianceZones(serialNumber: SerialNumber): Completable
	fun getApplianceZone(serialNumber: SerialNumber, zoneId: Int): Maybe<ApplianceZone>
	fun isApplianceZonesLoaded(serialNumber: SerialNumber): Single<Boolean>
}
