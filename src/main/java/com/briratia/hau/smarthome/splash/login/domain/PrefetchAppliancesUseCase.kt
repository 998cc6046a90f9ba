package com.briratia.hau.smarthome.splash.login.domain

import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import io.reactivex.Completable
import io.reactivex.Observable

class PrefetchAppliancesUseCase(
    private val applianceRepository: ApplianceRepository,
    private val applianceControlRepository: ApplianceControlRepository,
) {

    /**
     * Loads all appliances and then the controls of each appliance. Errors are ignored,
     * both per appliance and for the whole chain.
     */
    operator fun invoke(): Completable {
        // Appliance control loads run concurrently, and an empty list completes at once. The inner
        // onErrorComplete keeps one failing appliance from cancelling the loads of the others.
        return applianceRepository.loadAppliances()
            .flatMapObservable { appliances -> Observable.fromIterable(appliances) }
            .map { appliance -> appliance.serialNumber }
            .flatMapCompletable { deviceId -> applianceControlRepository.loadApplianceControls(deviceId).onErrorComplete() }
            .onErrorComplete()
    }
}
