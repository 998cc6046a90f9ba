/*
 * Builds each control use case from two shared repositories, so every use case made by one factory
 * works against the same repository instances; only the loading use case also needs the appliance
 * repository.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository

class ApplianceControlUseCaseFactory(
    private val applianceRepository: ApplianceRepository,
    private val applianceControlRepository: ApplianceControlRepository
) {

    /**
     * Each create call returns a new use case instance; nothing is cached here.
     */
    fun createLoadApplianceControlsUseCase() = LoadApplianceControlsUseCase(applianceRepository, applianceControlRepository)

    fun createRefreshApplianceControlsUseCase() = RefreshApplianceControlsUseCase(applianceControlRepository)

    fun createSetControlUseCase() = SetControlUseCase(applianceControlRepository)

    fun createAddSilentUpdateEventUseCase() = AddSilentUpdateEventUseCase(applianceControlRepository)

    fun createSendSilentUpdateEventUseCase() = SendSilentUpdateEventUseCase(applianceControlRepository)

    fun createGetSilentUpdateEventsUseCase() = GetSilentUpdateEventsUseCase(applianceControlRepository)
}
