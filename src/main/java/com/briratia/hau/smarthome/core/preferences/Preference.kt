package com.briratia.hau.smarthome.core.preferences

import android.content.SharedPreferences

import io.reactivex.Observable

/**
 * One value stored under [key] in [sharedPreferences]; subclasses decide how it is read, written
 * and observed.
 */
abstract class Preference<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    defaultValue: T
) {

    abstract fun get(): T

    abstract fun set(value: T)

    abstract fun getPreferenceObservable(): Observable<T>

    fun put(value: T) = set(value)

    fun exists(): Boolean = sharedPreferences.contains(key)

    fun delete() {
        sharedPreferences.edit().remove(key).apply()
    }
}
