package com.briratia.hau.smarthome.core.appliances.data.local

import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface AppliancesDao {

    /**
     * May complete without a value. ApplianceLocalDataSource maps that case to an empty list.
     */
    fun loadAppliances(): Maybe<List<ApplianceEntity>>

    fun getAppliancesStream(): Flowable<List<ApplianceEntity>>

    /**
     * The vararg overload and the List overload store the same entities and differ only in call
     * shape.
     */
    fun saveAppliances(vararg applianceEntities: ApplianceEntity): Completable

    fun saveAppliances(applianceEntities: List<ApplianceEntity>): Completable

    fun updateAppliance(applianceEntity: ApplianceEntity): Completable

    fun deleteAppliance(serialNumber: String): Completable

    fun getApplianceCount(type: ApplianceType): Single<Int>

    fun clear(): Completable

    /**
     * Returns a Maybe, so a missing serial can yield no value rather than an error.
     */
    fun getAppliance(serialNumber: String): Maybe<ApplianceEntity>
}
