/*
 * Wraps a raw device id string in a SerialNumber and passes it to the control repository as a
 * refresh-controls event.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository

class AddSilentUpdateEventUseCase(private val applianceControlRepository: ApplianceControlRepository) {

    operator fun invoke(deviceId: String) {
        applianceControlRepository.addRefreshControlsEvent(SerialNumber(deviceId))
    }
}
