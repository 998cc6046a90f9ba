/*
 * Request body for registerAppliance, holding only the id of the device.
 */
package com.briratia.hau.smarthome.home.registration.data.remote.model

data class ApplianceRegistrationRequestDataModel(val deviceId: String)
