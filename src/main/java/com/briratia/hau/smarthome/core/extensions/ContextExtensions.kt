/*
 * Offers typed shortcuts to two system services and the primary locale of a Resources
 * configuration. That locale can also be narrowed to one the app supports.
 */
package com.briratia.hau.smarthome.core.extensions

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The cast assumes the platform returns an InputMethodManager for this service name.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Resources.currentLocale(): Locale {
    // Takes index 0, the user's first-preference locale from the configuration's locale list.
    return ConfigurationCompat.getLocales(configuration).get(0)
}

fun Resources.legalSupportedLocale(): Locale {
    // The current locale is passed through getSupportedLocale, so an unlisted country falls back
    // to en_GB.
    return currentLocale().getSupportedLocale()
}
