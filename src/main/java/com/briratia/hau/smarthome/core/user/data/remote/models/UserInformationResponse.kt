/*
 * Network shape of the user profile. Json annotations bind snake_case keys to properties, and
 * every field is nullable.
 */
package com.briratia.hau.smarthome.core.user.data.remote.models

import com.squareup.moshi.Json

internal data class UserInformationResponse(
    val sub: String?,
    val name: String?,
    @Json(name = "given_name") val givenName: String?,
    @Json(name = "family_name") val familyName: String?,
    @Json(name = "preferred_username") val preferredUsername: String?,
    val email: String?,
    @Json(name = "email_verified") val emailVerified: Boolean?,
    val locale: String?
)
