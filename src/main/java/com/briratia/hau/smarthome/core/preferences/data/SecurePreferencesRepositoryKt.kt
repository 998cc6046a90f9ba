/*
 * Holds the preference key under which the app id is stored.
 */
@file:JvmName("SecurePreferencesRepositoryKt")

package com.briratia.hau.smarthome.core.preferences.data

const val KEY_APP_ID_PREF = "app_id"
