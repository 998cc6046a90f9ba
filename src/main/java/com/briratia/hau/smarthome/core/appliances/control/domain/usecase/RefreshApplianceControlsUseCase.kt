/*
 * Refreshes an appliance's controls through the repository, and rejects an empty serial with an
 * error Completable without calling the repository.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository

import io.reactivex.Completable

class RefreshApplianceControlsUseCase(private val applianceControlRepository: ApplianceControlRepository) {

    /**
     * The empty check and the repository call run when invoke is called, not on subscription.
     */
    operator fun invoke(serialNumber: SerialNumber): Completable =
        if (serialNumber.serial.isNotEmpty()) {
            applianceControlRepository.refreshApplianceControls(serialNumber)
        } else {
            Completable.error(IllegalArgumentException("Serial number cannot be empty"))
        }
}
