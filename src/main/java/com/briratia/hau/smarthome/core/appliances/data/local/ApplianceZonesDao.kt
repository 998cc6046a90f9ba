/*
 * Room DAO for the appliance_zones table, queried by appliance serial and zone id.
 */
package com.briratia.hau.smarthome.core.appliances.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ApplianceZonesDao {
    /**
     * With REPLACE, a zone that conflicts with an existing key overwrites that row, so loading the
     * zones again does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveApplianceZones(zoneEntities: List<ApplianceZoneEntity>): Completable

    @Query("SELECT COUNT(*) FROM appliance_zones WHERE serial = :serialNumber")
    fun getApplianceZonesCount(serialNumber: String): Single<Int>

    /**
     * Completes empty when no row matches.
     */
    @Query("SELECT * FROM appliance_zones WHERE serial = :serialNumber AND zoneId = :zoneId")
    fun getApplianceZoneById(serialNumber: String, zoneId: Int): Maybe<ApplianceZoneEntity>
}
