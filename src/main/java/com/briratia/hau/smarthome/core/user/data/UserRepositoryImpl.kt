/*
 * Fetches user information from the remote API and maps each response to the domain model before
 * it reaches subscribers.
 */
package com.briratia.hau.smarthome.core.user.data

import com.briratia.hau.smarthome.core.user.data.remote.UserApi
import com.briratia.hau.smarthome.core.user.data.remote.models.extensions.toDomain
import com.briratia.hau.smarthome.core.user.domain.UserRepository
import com.briratia.hau.smarthome.core.user.domain.model.UserInformation
import io.reactivex.Single

internal class UserRepositoryImpl(
    private val userApi: UserApi
) : UserRepository {

    /**
     * Errors from the API call skip the map and reach subscribers unchanged.
     */
    override fun getUserInformation(): Single<UserInformation> =
        userApi.getUserInformation()
            .map { it.toDomain() }
}
