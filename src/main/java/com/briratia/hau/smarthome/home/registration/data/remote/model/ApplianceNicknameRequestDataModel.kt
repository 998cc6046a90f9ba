/*
 * Request body for setNickname, holding only the new nickname to store.
 */
package com.briratia.hau.smarthome.home.registration.data.remote.model

data class ApplianceNicknameRequestDataModel(val nickname: String)
