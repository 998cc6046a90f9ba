/*
 * Looks up one appliance by serial number through the repository and returns the repository's
 * Maybe unchanged, so the caller decides threading and how to handle an empty result.
 */
package com.briratia.hau.smarthome.profile.details.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import io.reactivex.Maybe

class GetApplianceDetailsUseCase(
    private val applianceRepository: ApplianceRepository
) {
    fun execute(serialNumber: SerialNumber): Maybe<Appliance> {
        return applianceRepository.getAppliance(serialNumber)
    }
}
