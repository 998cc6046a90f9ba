/*
 * After the given delay in seconds, calls the repository's refresh-controls send and emits the
 * serial set it returns.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SendSilentUpdateEventUseCase(private val applianceControlRepository: ApplianceControlRepository) {

    /**
     * The default trampoline scheduler runs the timer on the subscribing thread, blocking it for
     * the whole delay.
     */
    operator fun invoke(
        secondsDelay: Long,
        scheduler: Scheduler = Schedulers.trampoline()
    ): Single<Set<SerialNumber>> {
        return Single.timer(secondsDelay, TimeUnit.SECONDS, scheduler).map {
            applianceControlRepository.sendRefreshControlsEvent()
        }
    }
}
