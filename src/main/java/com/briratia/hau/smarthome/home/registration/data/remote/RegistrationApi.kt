/*
 * Retrofit endpoints for appliance registration: one posts a device id to add an appliance to the
 * household, and one puts a new nickname on an existing appliance. Both answer with the updated
 * appliance model in a Single.
 */
package com.briratia.hau.smarthome.home.registration.data.remote

import com.briratia.hau.smarthome.core.appliances.data.remote.model.ApplianceResponseDataModel
import com.briratia.hau.smarthome.home.registration.data.remote.model.ApplianceNicknameRequestDataModel
import com.briratia.hau.smarthome.home.registration.data.remote.model.ApplianceRegistrationRequestDataModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RegistrationApi {
  @POST("household/appliances")
  fun registerAppliance(
    @Body applianceRegistrationRequest: ApplianceRegistrationRequestDataModel
  ): Single<ApplianceResponseDataModel>

  /**
   * The serial passed here fills the {deviceId} path segment, so it must be the same id the
   * appliance was registered with.
   */
  @PUT("household/appliances/{deviceId}/nickname")
  fun setNickname(
    @Path("deviceId") serialNumber: String,
    @Body applianceNicknameRequest: ApplianceNicknameRequestDataModel
  ): Single<ApplianceResponseDataModel>
}
