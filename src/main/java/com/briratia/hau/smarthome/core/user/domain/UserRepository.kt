/*
 * Domain contract for getting user information, with no tie to how it is fetched.
 */
package com.briratia.hau.smarthome.core.user.domain

import com.briratia.hau.smarthome.core.user.domain.model.UserInformation
import io.reactivex.Single

interface UserRepository {

    /**
     * Gets [UserInformation]
     */
    fun getUserInformation(): Single<UserInformation>
}
