/*
 * Contract for reading, lazily creating and clearing the app id.
 */
package com.briratia.hau.smarthome.core.preferences.domain

interface PreferencesRepository {
    fun fetchOrCreateAppId(): String
    fun clearAppId()
}
