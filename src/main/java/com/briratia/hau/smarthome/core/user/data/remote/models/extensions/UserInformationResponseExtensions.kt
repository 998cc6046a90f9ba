/*
 * Converts the network response into the domain model, keeping the domain layer free of
 * Moshi-annotated types.
 */
package com.briratia.hau.smarthome.core.user.data.remote.models.extensions

import com.briratia.hau.smarthome.core.user.data.remote.models.UserInformationResponse
import com.briratia.hau.smarthome.core.user.domain.model.UserInformation

/**
 * Each field is copied as is, with no defaults, so a null in the response stays null here.
 */
internal fun UserInformationResponse.toDomain(): UserInformation =
    UserInformation(
        sub = sub,
        name = name,
        givenName = givenName,
        familyName = familyName,
        preferredUsername = preferredUsername,
        email = email,
        emailVerified = emailVerified,
        locale = locale
    )
