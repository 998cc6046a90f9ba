/*
 * Retrofit endpoints that register and unregister an app's token with the household notifications
 * path. Each returns a Completable that either completes or errors, with no response body read.
 */
package com.briratia.hau.smarthome.core.notification.data.remote

import com.briratia.hau.smarthome.core.notification.data.remote.model.RegisterTokenRequestDataModel
import com.briratia.hau.smarthome.core.notification.data.remote.model.UnregisterTokenRequestDataModel

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface NotificationsApi {

    /**
     * Registers the token under an appId. It uses the same path as unregisterNotification and
     * differs only in HTTP method.
     */
    @POST("household/notifications/")
    fun sendToken(@Body registerTokenRequest: RegisterTokenRequestDataModel): Completable

    // Retrofit's @DELETE does not allow a body, so the generic form is used
    @HTTP(method = "DELETE", path = "household/notifications/", hasBody = true)
    fun unregisterNotification(@Body unregisterTokenRequest: UnregisterTokenRequestDataModel): Completable
}
