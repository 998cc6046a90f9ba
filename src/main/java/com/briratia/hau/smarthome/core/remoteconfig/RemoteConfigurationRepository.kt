/*
 * Reads one remote value by key as the requested class.
 */
package com.briratia.hau.smarthome.core.remoteconfig

import io.reactivex.Single

import kotlin.reflect.KClass

interface RemoteConfigurationRepository {
    fun <T : Any> getValue(key: String, ofClass: KClass<T>): Single<T>
}
