/*
 * Streams control states for one appliance, either following the selected appliance or for a given
 * serial. Each serial's stream merges the repository's cached controls with a load that emits
 * nothing on success and one Error state on failure.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControlState
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.log.Log

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

class LoadApplianceControlsUseCase(
    private val applianceRepository: ApplianceRepository,
    private val applianceControlRepository: ApplianceControlRepository
) {

    /**
     * Empty serials are filtered out, so an empty selection leaves the previous serial's stream
     * running, while a new non-empty serial replaces it through switchMap.
     */
    operator fun invoke(): Flowable<ApplianceControlState> {
        return applianceRepository.getSelectedApplianceObservable()
            .toFlowable(BackpressureStrategy.BUFFER)
            .filter { serial -> serial.serial.isNotEmpty() }
            .switchMap { serial ->
                Log.d("Loading controls for serial: $serial")
                getApplianceControls(serial)
            }
    }

    /**
     * Unlike the selection overload, an empty serial fails at once with IllegalArgumentException
     * instead of being skipped.
     */
    operator fun invoke(serialNumber: SerialNumber): Flowable<ApplianceControlState> {
        return if (serialNumber.serial.isNotEmpty()) {
            getApplianceControls(serialNumber)
        } else {
            Flowable.error(IllegalArgumentException("Serial number cannot be empty"))
        }
    }

    private fun getApplianceControls(serialNumber: SerialNumber): Flowable<ApplianceControlState> {
        Log.d("getApplianceControls: $serialNumber")
        // share lets the delay trigger below and the merge use one upstream subscription to the
        // cached controls.
        val cached = applianceControlRepository.getApplianceControls(serialNumber.serial).share()
        // start loading fresh controls only once the cached stream has emitted
        val loaded = applianceControlRepository.loadApplianceControls(serialNumber)
            .andThen(neverStream())
            .onErrorResumeNext(Function { error ->
                errorStream(error)
            })
            .delaySubscription(cached)

        return Flowable
            .merge(loaded, cached)
            // drop consecutive duplicate states
            .distinctUntilChanged()
    }

    /**
     * The trailing never keeps the merge from completing after the error, so cached updates keep
     * flowing until disposal.
     */
    private fun errorStream(error: Throwable): Flowable<ApplianceControlState> =
        Flowable.concat(
            // return error
            Flowable.just(ApplianceControlState.Error(error)),
            // wait for dispose
            Flowable.never()
        )

    private fun neverStream(): Flowable<ApplianceControlState> = Flowable.never()
}
