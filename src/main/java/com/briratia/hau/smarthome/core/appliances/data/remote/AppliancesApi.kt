/*
 * Declares the Retrofit endpoints for household appliances as RxJava calls: list them, remove one,
 * send a new order, and fetch one appliance's zones. The paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package com.briratia.hau.smarthome.core.appliances.data.remote

import com.briratia.hau.smarthome.core.appliances.data.remote.model.ApplianceResponseDataModel
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ReorderRequestDataModel
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ZonesResponseDataModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AppliancesApi {
    @GET("household/appliances/")
    fun getAppliances(): Single<List<ApplianceResponseDataModel>>

    /**
     * The serial number fills the {deviceId} path segment.
     */
    @DELETE("household/appliances/{deviceId}/remove")
    fun deleteAppliance(@Path("deviceId") serialNumber: String): Completable

    @PUT("household/appliances/reorder")
    fun reorderAppliances(@Body reorderRequest: ReorderRequestDataModel): Completable

    @GET("household/appliances/{deviceId}/zone-information")
    fun getApplianceZones(@Path("deviceId") serialNumber: String): Single<List<ZonesResponseDataModel>>
}
