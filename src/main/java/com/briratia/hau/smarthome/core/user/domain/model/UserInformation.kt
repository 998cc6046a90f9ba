/*
 * Domain model of the user profile. Every field is nullable, matching the response it is mapped
 * from.
 */
package com.briratia.hau.smarthome.core.user.domain.model

data class UserInformation(
    val sub: String?,
    val name: String?,
    val givenName: String?,
    val familyName: String?,
    val preferredUsername: String?,
    val email: String?,
    val emailVerified: Boolean?,
    val locale: String?
)
