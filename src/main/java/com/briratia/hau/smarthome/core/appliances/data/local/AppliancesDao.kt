/*
 * Room DAO for the appliances table, with one-shot and streaming reads, replace-on-conflict
 * inserts, updates and deletes, each returned as an RxJava type.
 */
package com.briratia.hau.smarthome.core.appliances.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface AppliancesDao {

    /**
     * Ordering by rowid returns the appliances in the order their rows were stored.
     */
    @Query("SELECT * FROM appliances ORDER BY rowid")
    fun loadAppliances(): Maybe<List<ApplianceEntity>>

    /**
     * Same query as a Flowable, which Room emits again whenever the appliances table changes.
     */
    @Query("SELECT * FROM appliances ORDER BY rowid")
    fun getAppliancesStream(): Flowable<List<ApplianceEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAppliances(vararg applianceEntities: ApplianceEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAppliances(applianceEntities: List<ApplianceEntity>): Completable

    /**
     * Matches the row by primary key. An entity that is not yet stored is not inserted.
     */
    @Update
    fun updateAppliance(applianceEntity: ApplianceEntity): Completable

    @Query("DELETE FROM appliances WHERE serial = :serialNumber")
    fun deleteAppliance(serialNumber: String): Completable

    @Query("SELECT COUNT(*) FROM appliances WHERE type = :type")
    fun getApplianceCount(type: ApplianceType): Single<Int>

    @Query("DELETE FROM appliances")
    fun clear(): Completable

    /**
     * Keeps only the listed serials. With an empty list, NOT IN () matches every row, so all
     * appliances are deleted.
     */
    @Query("DELETE FROM appliances WHERE serial NOT IN (:serialNumbers)")
    fun deleteAppliancesExcept(serialNumbers: List<String>): Completable

    @Query("SELECT * FROM appliances WHERE serial = :serialNumber")
    fun getAppliance(serialNumber: String): Maybe<ApplianceEntity>
}
