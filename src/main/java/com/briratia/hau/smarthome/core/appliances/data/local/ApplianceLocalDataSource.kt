/*
 * Puts the appliance DAO, the zone DAO and a string preference behind one class, passing serial
 * strings straight to the SQL queries. Most methods only delegate. The added logic turns an absent
 * appliance list into an empty one and turns a zone row count into a loaded flag. The selected
 * appliance lives in the preference, not the database. It is read and written synchronously and
 * also exposed as an Observable.
 */
package com.briratia.hau.smarthome.core.appliances.data.local

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity
import com.briratia.hau.smarthome.core.preferences.Preference

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ApplianceLocalDataSource(
    private val appliancesDao: AppliancesDao,
    private val appliancesZonesDao: ApplianceZonesDao,
    private val selectedAppliancePreference: Preference<String>
) {
    /**
     * Obtained once at construction, so every subscriber gets this same Observable instance.
     */
    val selectedApplianceObservable: Observable<String> = selectedAppliancePreference.getPreferenceObservable()

    /**
     * If the Maybe completes without a list, defaultIfEmpty supplies an empty one, so toSingle
     * always has a value to emit.
     */
    fun getAppliances() = appliancesDao.loadAppliances()
        .defaultIfEmpty(listOf())
        .toSingle()

    fun getAppliancesStream() = appliancesDao.getAppliancesStream()

    fun getAppliance(serialNumber: String) =
        appliancesDao.getAppliance(serialNumber)

    fun storeAppliances(entities: List<ApplianceEntity>): Completable {
        return appliancesDao.saveAppliances(entities)
    }

    fun updateAppliance(applianceEntity: ApplianceEntity): Completable {
        return appliancesDao.updateAppliance(applianceEntity)
    }

    fun deleteAppliance(serialNumber: String): Completable {
        return appliancesDao.deleteAppliance(serialNumber)
    }

    fun clearAppliances(): Completable {
        return appliancesDao.clear()
    }

    fun clearAppliancesExcept(serialNumbers: List<String>): Completable {
        return appliancesDao.deleteAppliancesExcept(serialNumbers)
    }

    /**
     * Wraps whatever string the preference returns, with no check that a stored appliance has that
     * serial.
     */
    fun getSelectedAppliance(): SerialNumber {
        return SerialNumber(selectedAppliancePreference.get())
    }

    fun setSelectedAppliance(serialNumber: SerialNumber) {
        selectedAppliancePreference.put(serialNumber.serial)
    }

    fun saveApplianceZones(zoneEntities: List<ApplianceZoneEntity>) =
        appliancesZonesDao.saveApplianceZones(zoneEntities)

    /**
     * For example, three stored zones give a count of 3 and so true, while none gives 0 and so
     * false.
     */
    fun isApplianceZonesLoaded(serialNumber: String): Single<Boolean> {
        return appliancesZonesDao.getApplianceZonesCount(serialNumber)
            .map { count -> count > 0 }
    }

    fun getApplianceZoneById(serialNumber: String, zoneId: Int) =
        appliancesZonesDao.getApplianceZoneById(serialNumber, zoneId)
}
