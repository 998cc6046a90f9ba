/*
 * Sends one control request for an appliance straight to the repository; unlike the refresh use
 * case, an empty serial is passed through unchecked.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest

import io.reactivex.Completable

class SetControlUseCase(private val applianceControlRepository: ApplianceControlRepository) {

    fun set(serialNumber: SerialNumber, controlRequest: ControlRequest): Completable =
        applianceControlRepository.setApplianceControl(serialNumber, controlRequest)
}
