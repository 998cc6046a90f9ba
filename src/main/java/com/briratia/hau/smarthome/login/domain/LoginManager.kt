package com.briratia.hau.smarthome.login.domain

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Login flow as Rx streams; refresh emits one String on success.
 */
interface LoginManager {

    fun authenticate(): Completable

    /**
     * logs the user out
     */
    fun logout(): Completable

    /**
     * triggers an auth token refresh
     */
    fun refresh(): Single<String>
}
