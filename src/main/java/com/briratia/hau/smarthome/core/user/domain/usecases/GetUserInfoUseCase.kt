/*
 * Exposes the user-information lookup as a callable use case; invoking it returns the repository's
 * Single directly, adding nothing.
 */
package com.briratia.hau.smarthome.core.user.domain.usecases

import com.briratia.hau.smarthome.core.user.domain.UserRepository
import com.briratia.hau.smarthome.core.user.domain.model.UserInformation
import io.reactivex.Single

class GetUserInfoUseCase(private val userRepository: UserRepository) {

    operator fun invoke(): Single<UserInformation> = userRepository.getUserInformation()
}
