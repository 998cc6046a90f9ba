/*
 * Retrofit calls to the provisioning backend, both keyed by the device serial in the deviceId path
 * segment. Starting provisioning returns a Provisioning model. The onboarded check returns the raw
 * Response so the caller can read the status code.
 */
package com.briratia.hau.smarthome.onboarding.data.remote

import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProvisioningApi {

    @POST("household/appliances/{deviceId}/provisioning/process")
    fun getProvisioningData(@Path("deviceId") serialNumber: String): Single<Provisioning>

    @GET("household/appliances/{deviceId}/{provisioningId}/onboarded")
    fun getOnboardedStatus(@Path("deviceId") serialNumber: String, @Path("provisioningId") provisioningId: String): Single<Response<Unit>>

}
