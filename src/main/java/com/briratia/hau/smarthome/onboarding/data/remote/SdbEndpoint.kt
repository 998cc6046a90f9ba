/*
 * Retrofit calls to the connectivity module: list the Wi-Fi networks it sees, and PUT credentials
 * to the same net/credentials path.
 */
package com.briratia.hau.smarthome.onboarding.data.remote

import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.onboarding.domain.model.ConnectivityModuleCredentials

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface SdbEndpoint {

    @GET("net/wifi-list")
    fun getWifiNetworks(): Observable<List<WifiNetwork>>

    @PUT("net/credentials")
    fun sendCredentials(@Body credentials: ConnectivityModuleCredentials): Completable

    /**
     * Same PUT as sendCredentials but without a request body.
     */
    @PUT("net/credentials")
    fun sendEmptyCredentials(): Completable

}
