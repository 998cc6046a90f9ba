/*
 * Builds the provisioning use cases. All of them share one ProvisioningRepository, and the status
 * check also gets the ApplianceRepository. Each call returns a new instance. The status use case
 * gets no scheduler, so it uses its default computation scheduler.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

class ProvisioningUseCaseFactory(
    private val provisioningRepository: ProvisioningRepository,
    private val applianceRepository: ApplianceRepository
) {

    fun createGetProvisioningStatusUseCase() =
        GetProvisioningStatusUseCase(provisioningRepository, applianceRepository)

    /**
     * The name says token, but the returned type is GetProvisioningDataUseCase.
     */
    fun createGetProvisioningTokenUseCase() =
        GetProvisioningDataUseCase(provisioningRepository)

    fun createGetProvisioningWifiUseCase() =
        GetProvisioningWifiUseCase(provisioningRepository)

    fun createTransmitDataToSdbUseCase() =
        TransmitDataToSdbUseCase(provisioningRepository)

    /**
     * The abort step returned here is SendEmptyCredentialsUseCase.
     */
    fun createAbortProvisioningUseCase() =
        SendEmptyCredentialsUseCase(provisioningRepository)
}
