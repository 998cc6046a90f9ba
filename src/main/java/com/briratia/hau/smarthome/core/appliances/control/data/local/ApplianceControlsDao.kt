/*
 * Room access to the controls table by serial: insert replaces a conflicting row, get streams
 * every row for a serial as a list, and delete removes those rows.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briratia.hau.smarthome.core.appliances.control.data.local.model.ControlEntity

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface ApplianceControlsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(controls: ControlEntity): Completable

    @Query("SELECT * FROM controls WHERE serial = :serial")
    fun get(serial: String): Flowable<List<ControlEntity>>

    @Query("DELETE FROM controls WHERE serial = :serial")
    fun delete(serial: String): Completable
}
