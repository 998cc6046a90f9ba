/*
 * Renames an appliance after checking the nickname against every stored appliance. A clash yields
 * RegisterApplianceErrors.Duplicate; otherwise the name is stored, errors are mapped, and the
 * result becomes ApplianceInfo.
 */
package com.briratia.hau.smarthome.home.registration.domain.usecases

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors
import com.briratia.hau.smarthome.home.registration.domain.model.extensions.toApplianceInfo
import com.briratia.hau.smarthome.home.registration.domain.repository.RegistrationRepository
import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo

import io.reactivex.Single

class RegisterNameUseCase(private val registrationRepository: RegistrationRepository,
                          private val applianceRepository: ApplianceRepository) {

    /**
     * Trimming happens before both the check and the store, so " Lamp " is compared and saved as
     * "Lamp".
     */
    fun setNickname(serialNumber: SerialNumber, nickname: String) =  validateAppliance(serialNumber, nickname.trim())

    private fun validateAppliance(serialNumber: SerialNumber, nickname: String): Single<ApplianceInfo> {
        return applianceRepository.getAppliancesAsSingle()
            .flatMap { appliances ->
                // Another appliance already uses this nickname
                appliances.firstOrNull { appliance -> appliance.nickname.equals(nickname, ignoreCase = true) && appliance.serialNumber != serialNumber }?.let {
                    // Matching ignores case and skips the appliance's own serial number, so
                    // renaming "lamp" to "Lamp" on the same appliance passes, while another
                    // appliance already named "LAMP" fails.
                    Single.error(RegisterApplianceErrors.Duplicate)
                } ?: registrationRepository.setNickname(serialNumber, nickname)
                    .onErrorResumeNext { throwable -> Single.error(RegisterApplianceErrors.mapError(throwable)) }
                    .doOnError { e-> print(e) }
            }
            .map { applianceRegistration ->
                applianceRegistration.toApplianceInfo()
            }
    }

}
