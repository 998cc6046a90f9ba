package com.briratia.hau.smarthome.core.appliances.control.data.local

import com.briratia.hau.smarthome.core.appliances.control.data.local.model.ControlEntity

import io.reactivex.Completable
import io.reactivex.Flowable

interface ApplianceControlsDao {
    fun insert(controls: ControlEntity): Completable

    /**
     * Returns a list, but the repository reads only its first entry per serial.
     */
    fun get(serial: String): Flowable<List<ControlEntity>>

    fun delete(serial: String): Completable
}
