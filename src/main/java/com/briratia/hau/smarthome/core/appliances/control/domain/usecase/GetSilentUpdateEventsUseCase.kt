/*
 * Exposes the repository's stream of serial-number sets for refresh-controls events, with no
 * filtering or transformation added here.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository

import io.reactivex.Flowable

class GetSilentUpdateEventsUseCase(private val applianceControlRepository: ApplianceControlRepository) {

    operator fun invoke(): Flowable<Set<SerialNumber>> = applianceControlRepository.refreshControlsEvents()
}
