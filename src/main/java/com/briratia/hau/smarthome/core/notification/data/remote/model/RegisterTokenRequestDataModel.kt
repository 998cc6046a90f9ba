/*
 * Request body pairing an appId with the token that sendToken sends.
 */
package com.briratia.hau.smarthome.core.notification.data.remote.model

data class RegisterTokenRequestDataModel(
    val appId: String,
    val token: String
)
