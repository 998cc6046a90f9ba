/*
 * Streams the Wi-Fi networks that the provisioning repository reports, each list reordered so the
 * strongest signal comes first.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

import io.reactivex.Observable

class GetProvisioningWifiUseCase(
    private val provisioningRepository: ProvisioningRepository
) {

    fun execute(): Observable<List<WifiNetwork>> {
        return provisioningRepository
            .getWifiNetworks()
            .map {
                // sortedBy sorts ascending and keeps ties in order, so reversed() gives descending
                // rssi. For example, -70, -40, -55 becomes -40, -55, -70, and equal values end up
                // in reverse of their incoming order.
                it.sortedBy { network ->
                    network.rssi
                }.reversed()
            }
    }
}
