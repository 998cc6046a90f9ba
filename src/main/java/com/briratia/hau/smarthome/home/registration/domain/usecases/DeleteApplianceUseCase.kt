/*
 * Deletes an appliance in two ordered steps: its controls are removed first, then the appliance
 * record.
 */
package com.briratia.hau.smarthome.home.registration.domain.usecases

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository

import io.reactivex.Completable

class DeleteApplianceUseCase(
    private val applianceControlRepository: ApplianceControlRepository,
    private val applianceRepository: ApplianceRepository){

    fun execute(serialNumber: SerialNumber) : Completable{

        // andThen subscribes to deleteAppliance only after deleteControls completes, so a failure
        // there skips it and reaches the caller.
        return applianceControlRepository.deleteControls(serialNumber)
            .andThen(applianceRepository.deleteAppliance(serialNumber))

    }

}
