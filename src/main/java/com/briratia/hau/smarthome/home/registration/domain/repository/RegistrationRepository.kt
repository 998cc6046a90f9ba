/*
 * Declares the registration data contract in RxJava types. Registering and renaming emit an
 * ApplianceRegistration and counting emits an Int, each as a Single, while storing and removing
 * only signal completion or failure as a Completable.
 */
package com.briratia.hau.smarthome.home.registration.domain.repository

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.home.registration.domain.model.ApplianceRegistration

import io.reactivex.Completable
import io.reactivex.Single

interface RegistrationRepository {

    fun registerAppliance(serialNumber: SerialNumber): Single<ApplianceRegistration>

    /**
     * RegisterApplianceUseCase passes the registration's type unchanged and adds one to the result.
     */
    fun getApplianceCount(type: ApplianceType): Single<Int>

    /**
     * RegisterNameUseCase calls this only after finding no other appliance with the same nickname,
     * ignoring case.
     */
    fun setNickname(serialNumber: SerialNumber, nickname: String) : Single<ApplianceRegistration>

    fun storeAppliance(applianceRegistration: ApplianceRegistration, nickname: String) : Completable
    fun removeAppliance(serialNumber: SerialNumber) : Completable
}
