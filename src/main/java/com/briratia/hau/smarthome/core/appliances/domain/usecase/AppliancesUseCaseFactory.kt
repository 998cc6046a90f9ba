/*
 * Builds appliance use cases from one shared pair of repositories. Each create call returns a new
 * instance, so callers share repository state but not use case objects.
 */
package com.briratia.hau.smarthome.core.appliances.domain.usecase

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository

class AppliancesUseCaseFactory(
    private val applianceRepository: ApplianceRepository,
    private val notificationRepository: NotificationRepository
) {

    fun createLoadAppliancesUseCase() = LoadAppliancesUseCase(applianceRepository, notificationRepository)
    fun createSelectApplianceUseCase() = SelectApplianceUseCase(applianceRepository)
}
