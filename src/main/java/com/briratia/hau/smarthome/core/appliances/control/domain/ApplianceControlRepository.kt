/*
 * Contract for reading, refreshing, deleting and changing an appliance's controls, mostly keyed by
 * SerialNumber. Reads come as a Flowable of ApplianceControlState, whose Error case lets a failure
 * arrive as a value. Loads, refreshes, deletions and control requests are Completables that report
 * only completion or failure.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControlState
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest
import io.reactivex.Completable
import io.reactivex.Flowable

interface ApplianceControlRepository {
    fun getApplianceControls(serial: String): Flowable<ApplianceControlState>

    fun addRefreshControlsEvent(serialNumber: SerialNumber)

    fun sendRefreshControlsEvent(): Set<SerialNumber>

    fun refreshControlsEvents(): Flowable<Set<SerialNumber>>

    fun deleteControls(serialNumber: SerialNumber): Completable

    fun loadApplianceControls(serialNumber: SerialNumber): Completable

    fun refreshApplianceControls(serialNumber: SerialNumber): Completable

    fun setApplianceControl(serialNumber: SerialNumber, controlRequest: ControlRequest): Completable
}
