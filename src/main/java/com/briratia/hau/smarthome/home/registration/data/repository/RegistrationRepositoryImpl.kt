/*
 * Implements appliance registration by combining the remote registration API with a local
 * appliance store. Registration only calls the server. Setting a nickname calls the server and
 * then writes the returned appliance locally. Storing, counting and removing appliances touch only
 * local storage. Failures of the API calls are logged and converted through NetworkError.mapError
 * before they reach callers.
 */
package com.briratia.hau.smarthome.home.registration.data.repository

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.core.appliances.domain.model.extensions.toEntity
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.NetworkError
import com.briratia.hau.smarthome.home.registration.data.local.RegistrationLocalDataSource
import com.briratia.hau.smarthome.home.registration.data.remote.RegistrationApi
import com.briratia.hau.smarthome.home.registration.data.remote.model.ApplianceNicknameRequestDataModel
import com.briratia.hau.smarthome.home.registration.data.remote.model.ApplianceRegistrationRequestDataModel
import com.briratia.hau.smarthome.home.registration.data.remote.model.extensions.toRegistrationDomainModel
import com.briratia.hau.smarthome.home.registration.domain.model.ApplianceRegistration
import com.briratia.hau.smarthome.home.registration.domain.model.extensions.toApplianceEntity
import com.briratia.hau.smarthome.home.registration.domain.repository.RegistrationRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The API and the local data source are both injected, so this class holds no state of its own.
 */
class RegistrationRepositoryImpl(
    private val registrationApi: RegistrationApi,
    private val registrationLocalDataSource: RegistrationLocalDataSource
) : RegistrationRepository {

    override fun registerAppliance(serialNumber: SerialNumber): Single<ApplianceRegistration> {
        Log.d("registerAppliance: $serialNumber")
        // The serial is sent in the request body. The response is not stored locally; the caller
        // must use storeAppliance or setNickname for that.
        return registrationApi.registerAppliance(ApplianceRegistrationRequestDataModel(serialNumber.serial))
            .onErrorResumeNext {
                Log.e("Error trying to register appliance: ${it.message}")
                // The domain conversion comes after this handler, so only API failures are mapped;
                // errors from the conversion reach callers as they are.
                Single.error(NetworkError.mapError(it))
            }
            .map { it.toRegistrationDomainModel() }
    }

    override fun setNickname(serialNumber: SerialNumber, nickname: String): Single<ApplianceRegistration> {
        Log.d("setNickname, serialno: $serialNumber, nickname: $nickname")
        // Here the serial goes into the call's arguments, not the body, unlike registerAppliance.
        return registrationApi.setNickname(serialNumber.serial, ApplianceNicknameRequestDataModel(nickname))
            .onErrorResumeNext {
                Log.e("Error trying to set appliance nickname: ${it.message}")
                // Only the API call is covered. A failure in the local write below reaches the
                // caller unmapped and ends the Single without a result.
                Single.error(NetworkError.mapError(it))
            }
            .flatMap { applianceResponse ->
                registrationLocalDataSource.storeAppliance(applianceResponse.toEntity())
                    .toSingle { applianceResponse }
            }
            .map { applianceResponse -> applianceResponse.toRegistrationDomainModel() }
    }

    override fun storeAppliance(applianceRegistration: ApplianceRegistration, nickname: String): Completable {
        Log.d("storeAppliance, appliance: $applianceRegistration, nickname: $nickname")
        // The nickname passed in is given to the entity conversion together with the registration.
        return registrationLocalDataSource.storeAppliance(
            applianceRegistration.toApplianceEntity(nickname)
        )
    }

    override fun getApplianceCount(type: ApplianceType): Single<Int> {
        // Counts only appliances held in local storage; the server is not asked.
        return registrationLocalDataSource.getApplianceCount(type)
    }

    override fun removeAppliance(serialNumber: SerialNumber): Completable {
        // Removes the appliance from local storage only; nothing is sent to the server.
        return registrationLocalDataSource.removeAppliance(serialNumber)
    }
}
