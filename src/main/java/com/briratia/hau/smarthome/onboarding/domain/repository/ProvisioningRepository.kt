/*
 * Contract for provisioning an appliance's connectivity module with RxJava types: listing Wi-Fi
 * networks, sending credentials, fetching provisioning data and checking onboarded status.
 */
package com.briratia.hau.smarthome.onboarding.domain.repository

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.onboarding.domain.model.ConnectivityModuleCredentials
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ProvisioningRepository {

    fun getWifiNetworks(): Observable<List<WifiNetwork>>

    fun sendEmptyCredentials(): Completable

    fun sendCredentials(credentials: ConnectivityModuleCredentials): Completable

    /**
     * Takes a provisioning id such as the one in the Provisioning from fetchProvisioningData, and
     * emits one Boolean.
     */
    fun getOnboardedStatus(serial: SerialNumber, provisioningId: String): Single<Boolean>

    fun fetchProvisioningData(serial: SerialNumber): Single<Provisioning>
}
