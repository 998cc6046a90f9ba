/*
 * Loads an appliance's zones only when the repository reports that they are not loaded yet.
 */
package com.briratia.hau.smarthome.core.appliances.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceZonesRepository

import io.reactivex.Completable

class LoadApplianceZonesUseCase(
    private val applianceZonesRepository: ApplianceZonesRepository
) {

    /**
     * When the zones are already loaded, the filter drops the flag and the Completable completes
     * without calling loadApplianceZones.
     */
    fun invoke(serialNumber: SerialNumber): Completable = applianceZonesRepository
        .isApplianceZonesLoaded(serialNumber)
        .filter { isLoaded -> !isLoaded }
        .flatMapCompletable {
            applianceZonesRepository.loadApplianceZones(serialNumber)
        }
}
