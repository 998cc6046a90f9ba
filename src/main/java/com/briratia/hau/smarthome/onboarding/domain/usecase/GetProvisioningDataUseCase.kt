/*
 * Fetches provisioning data for one serial number by handing it straight to the provisioning
 * repository; any retry, caching or error handling is left to the repository and the subscriber.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

import io.reactivex.Single

class GetProvisioningDataUseCase(
    private val provisioningRepository: ProvisioningRepository
) {

    fun execute(serialNumber: SerialNumber): Single<Provisioning> {
        return provisioningRepository.fetchProvisioningData(serialNumber)
    }
}
