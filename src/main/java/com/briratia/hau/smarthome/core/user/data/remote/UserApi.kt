/*
 * Declares a GET request to connect/userinfo that emits one parsed response through a Single.
 */
package com.briratia.hau.smarthome.core.user.data.remote

import com.briratia.hau.smarthome.core.user.data.remote.models.UserInformationResponse
import io.reactivex.Single
import retrofit2.http.GET

internal interface UserApi {

    @GET("connect/userinfo")
    fun getUserInformation(): Single<UserInformationResponse>
}
