/*
 * Adapts domain calls onto the provisioning API and the connectivity module endpoint. Serial
 * numbers are unwrapped to their string, and the onboarded check becomes a boolean.
 */
package com.briratia.hau.smarthome.onboarding.data.repository

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.onboarding.data.remote.ProvisioningApi
import com.briratia.hau.smarthome.onboarding.data.remote.SdbEndpoint
import com.briratia.hau.smarthome.onboarding.domain.model.ConnectivityModuleCredentials
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ProvisioningRepositoryImpl(
    private val api: ProvisioningApi,
    private val sdbEndpoint: SdbEndpoint
) :
    ProvisioningRepository {

    override fun fetchProvisioningData(serial: SerialNumber) = api.getProvisioningData(serial.serial)

    override fun getWifiNetworks(): Observable<List<WifiNetwork>> = sdbEndpoint.getWifiNetworks()

    override fun getOnboardedStatus(serial: SerialNumber, provisioningId: String): Single<Boolean> =
        api.getOnboardedStatus(serial.serial, provisioningId).map { it.code() == 204 }

    override fun sendCredentials(credentials: ConnectivityModuleCredentials): Completable =
        sdbEndpoint.sendCredentials(credentials)

    override fun sendEmptyCredentials(): Completable = sdbEndpoint.sendEmptyCredentials()
}
