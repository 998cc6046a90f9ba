/*
 * Changes the selected appliance only when the requested serial differs from the current one.
 */
package com.briratia.hau.smarthome.core.appliances.domain.usecase

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.log.Log

class SelectApplianceUseCase(
    private val applianceRepository: ApplianceRepository
) {
    fun select(newSerial: SerialNumber) {
        Log.d("select appliance: $newSerial")
        // Comparing the raw serial strings avoids writing the selection again when the same
        // appliance is picked twice.
        if (applianceRepository.getSelectedAppliance().serial != newSerial.serial) {
            Log.i("Selecting a new appliance")
            applianceRepository.setSelectedAppliance(newSerial)
        }
    }
}
