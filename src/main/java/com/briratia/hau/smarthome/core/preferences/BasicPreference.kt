/*
 * Stores one typed value in SharedPreferences and exposes it as a stream. The subject is seeded
 * with the stored value, and the change listener re-reads and pushes the value whenever the
 * preferences change. Reads and writes dispatch on the runtime type of the value and support only
 * Int, Long, String and Boolean.
 */
package com.briratia.hau.smarthome.core.preferences

import android.content.SharedPreferences

import com.briratia.hau.smarthome.core.log.Log

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BasicPreference<T : Any>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : Preference<T> (sharedPreferences, key, defaultValue) {

    /**
     * Seeded by get() during construction, so a new subscriber receives the current stored value
     * at once.
     */
    private val preferenceSubject = BehaviorSubject.createDefault(get())

    /**
     * Kept in a field because SharedPreferences holds listeners weakly. It fires for any key in
     * the file, so changes to other keys also re-emit this key's value.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener {_, _ ->
            preferenceSubject.onNext(get())
        }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun getPreferenceObservable(): Observable<T> {
        return preferenceSubject
    }

    override fun set(value: T) {
        val editor = sharedPreferences.edit()
        Log.d("set $key = $value")
        when  {
            value is Int -> editor.putInt(key, value)
            value is Long -> editor.putLong(key, value)
            value is String -> editor.putString(key, value)
            value is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported type")
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    override fun get(): T {
        return get(defaultValue)
    }

    /**
     * Picks the getter from the default value's runtime type; for example, a default of 0 reads
     * through getInt.
     */
    @Suppress("UNCHECKED_CAST")
    private fun get(type: T): T {
        Log.d("get $key")
        return when  {
            type is Int -> sharedPreferences.getInt(key, defaultValue as Int)
            type is Long -> sharedPreferences.getLong(key, defaultValue as Long)
            type is String -> sharedPreferences.getString(key, defaultValue as String)
            type is Boolean -> sharedPreferences.getBoolean(key, defaultValue as Boolean)
            else -> throw IllegalArgumentException("Unsupported type")
        } as T
    }
}
