/*
 * Fetches a remote config value by key, taking the result class from the reified type argument.
 */
package com.briratia.hau.smarthome.core.remoteconfig.extensions

import com.briratia.hau.smarthome.core.remoteconfig.RemoteConfigurationRepository

import io.reactivex.Single

inline fun <reified T : Any> RemoteConfigurationRepository.getValue(
    key: String
): Single<T> = getValue(key, T::class)
