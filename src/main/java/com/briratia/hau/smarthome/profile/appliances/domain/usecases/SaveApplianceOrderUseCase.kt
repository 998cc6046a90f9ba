package com.briratia.hau.smarthome.profile.appliances.domain.usecases

import com.briratia.hau.smarthome.core.SimpleResult
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance

import io.reactivex.Observable

class SaveApplianceOrderUseCase(private val applianceRepository: ApplianceRepository) {

    /**
     * Saves the order of [Appliance]s, based on the given list.
     *
     * @param appliances list of [Appliance]s
     * @return [SimpleResult] of [Unit] value - [SimpleResult.success] or [SimpleResult.failure]
     */
    fun execute(appliances: List<Appliance>): Observable<SimpleResult<Unit>> {
        // Only serial numbers are sent, in list order, so list position sets the saved order. Any
        // error from reordering becomes a failure result, so the stream never ends with an error.
        return Observable.just(appliances)
            .map { appliances ->
                appliances.map { it.serialNumber.serial }
            }.flatMapCompletable { serialNumbers ->
                applianceRepository.reorderAppliances(serialNumbers)
            }
            .andThen(
                Observable.just(SimpleResult.success(Unit) as SimpleResult<Unit>)
            ).onErrorResumeNext { error: Throwable ->
                Observable.just(SimpleResult.failure(error))
            }
    }
}
