package com.briratia.hau.smarthome.core.appliances.control.data.remote

import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ApplianceControlDataModel
import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ControlRequestDataModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The API for appliance controls endpoint.
 */
interface ApplianceControlApi {

    /**
     * Fetches the appliance controls.
     */
    @GET("household/appliances/{deviceId}/controls")
    fun getApplianceControls(
        @Path("deviceId") serialNumber: String
    ): Single<List<ApplianceControlDataModel>>

    /**
     * Sets the value of an appliance control.
     */
    @PUT("household/appliances/{deviceId}/{endpoint}")
    fun setApplianceControl(
        @Path("deviceId") serialNumber: String,
        @Path("endpoint", encoded = true) endpoint: String,
        @Body controlRequestDataModel: ControlRequestDataModel
    ): Completable
}
