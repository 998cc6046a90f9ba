/*
 * Fetches an appliance's zones from the remote API, tags each with the appliance serial and stores
 * them locally. All reads go only to the local store. Zones must be loaded before getApplianceZone
 * can find anything, because it never calls the API.
 */
package com.briratia.hau.smarthome.core.appliances.data

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceLocalDataSource
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.extensions.toDomainModel
import com.briratia.hau.smarthome.core.appliances.data.remote.AppliancesApi
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceZonesRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceZone
import com.briratia.hau.smarthome.core.appliances.domain.model.extensions.toEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class ApplianceZonesRepositoryImpl(
    private val localDataSource: ApplianceLocalDataSource,
    private val appliancesApi: AppliancesApi
) : ApplianceZonesRepository {
    override fun isApplianceZonesLoaded(serialNumber: SerialNumber): Single<Boolean> {
        return localDataSource.isApplianceZonesLoaded(serialNumber.serial)
    }

    /**
     * Each response item is converted with the serial attached, so the stored rows can be found by
     * serial. An API error ends the Completable before anything is saved.
     */
    override fun loadApplianceZones(serialNumber: SerialNumber): Completable {
        return appliancesApi.getApplianceZones(serialNumber.serial)
            .map { response ->
                response.map { model ->
                    model.toEntity(serialNumber.serial)
                }
            }
            .flatMapCompletable { entities ->
                localDataSource.saveApplianceZones(entities)
            }
    }

    /**
     * Completes empty when no stored zone matches both the serial and the zone id.
     */
    override fun getApplianceZone(
        serialNumber: SerialNumber,
        zoneId: Int
    ): Maybe<ApplianceZone> {
        return localDataSource
            .getApplianceZoneById(serialNumber.serial, zoneId)
            .map(ApplianceZoneEntity::toDomainModel)
    }
}
