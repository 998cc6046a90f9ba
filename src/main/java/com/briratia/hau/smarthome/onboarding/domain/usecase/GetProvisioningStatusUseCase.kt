/*
 * Asks whether an appliance has finished onboarding under a provisioning id and, if so, marks it
 * onboarded in the appliance repository before reporting true. The status lookup goes through
 * retryOnError on the injected timer scheduler, which defaults to the computation scheduler. A
 * false status returns false without touching the appliance repository.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.extensions.retryOnError
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetProvisioningStatusUseCase(
    private val provisioningRepository: ProvisioningRepository,
    private val applianceRepository: ApplianceRepository,
    private val timerScheduler: Scheduler = Schedulers.computation()
) {

    operator fun invoke(serialNumber: SerialNumber, provisioningId: String): Single<Boolean> {
        return provisioningRepository.getOnboardedStatus(serialNumber, provisioningId)
            .retryOnError(
                "Check onboarding status error",
                timerScheduler
            ).flatMap { isOnboarded ->
                if (isOnboarded) setApplianceOnboarded(serialNumber) else Single.just(false)
            }
    }

    /**
     * True is emitted only after the Completable from setApplianceOnboarded completes; if that
     * write fails, its error replaces the true.
     */
    private fun setApplianceOnboarded(serialNumber: SerialNumber): Single<Boolean> {
        return applianceRepository.setApplianceOnboarded(serialNumber)
            .andThen(Single.just(true))
    }
}
