package com.briratia.hau.smarthome.core.appliances.data.local

import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ApplianceZonesDao {
    fun saveApplianceZones(zoneEntities: List<ApplianceZoneEntity>): Completable

    /**
     * Zero when no zone row exists for the serial.
     */
    fun getApplianceZonesCount(serialNumber: String): Single<Int>

    /**
     * Completes empty when no row matches both serial and zone id.
     */
    fun getApplianceZoneById(serialNumber: String, zoneId: Int): Maybe<ApplianceZoneEntity>
}
