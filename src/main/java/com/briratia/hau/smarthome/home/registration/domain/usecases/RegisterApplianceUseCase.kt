/*
 * Registers an appliance by serial number and converts it to ApplianceInfo. Registration errors
 * are mapped to RegisterApplianceErrors, then the registration is zipped with the repository's
 * count for its type.
 */
package com.briratia.hau.smarthome.home.registration.domain.usecases

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors
import com.briratia.hau.smarthome.home.registration.domain.model.extensions.toApplianceInfo
import com.briratia.hau.smarthome.home.registration.domain.repository.RegistrationRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class RegisterApplianceUseCase(private val registrationRepository: RegistrationRepository) {

    operator fun invoke(serialNumber: SerialNumber) = registrationRepository.registerAppliance(serialNumber)
        .onErrorResumeNext { throwable ->
            Single.error(RegisterApplianceErrors.mapError(throwable))
        }.flatMap { applianceRegistration ->
            Single.just(applianceRegistration)
                .zipWith(registrationRepository.getApplianceCount(applianceRegistration.type))
        }.map { (registration, count) ->
            registration.toApplianceInfo(count + 1)
        }
}
