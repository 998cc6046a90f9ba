package com.briratia.hau.smarthome.core

import java.util.Locale

/**
 * The servers the app talks to. Each address is a setting read, when asked for, from a Java system
 * property (smarthome.apiUrl, smarthome.loginUrl, smarthome.profileUrl, smarthome.registrationUrl),
 * with a default on [defaultHost]. apiUrl and loginUrl are Retrofit base URLs and end with "/";
 * loginUrl is also the OpenID Connect issuer.
 */
enum class ServerType(private val defaultHost: String) {
    PROD("http://127.0.0.1:8090/");

    val apiUrl: String
        get() = setting("smarthome.apiUrl", "${defaultHost}api/")

    val loginUrl: String
        get() = setting("smarthome.loginUrl", "${defaultHost}auth/")

    val profileUrl: String
        get() = setting("smarthome.profileUrl", "${defaultHost}profile/")

    private val registrationUrl: String
        get() = setting("smarthome.registrationUrl", "${defaultHost}register/")

    /**
     * The web registration page in the given locale, passed as OpenID Connect's ui_locales.
     */
    fun getLocalisedRegistrationUrl(locale: Locale): String {
        return "$registrationUrl?ui_locales=${locale.toLanguageTag()}"
    }

    private fun setting(name: String, default: String): String = System.getProperty(name) ?: default
}
