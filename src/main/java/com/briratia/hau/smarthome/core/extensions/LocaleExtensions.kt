/*
 * Maps a Locale onto a language and country pair the app supports. The lookup uses a table from
 * country code to allowed language codes.
 */
package com.briratia.hau.smarthome.core.extensions

import java.util.Locale

private const val en = "en"
private const val fr = "fr"
private const val de = "de"
private const val nl = "nl"
private const val it = "it"

private const val DEFAULT_COUNTRY = "GB"
private const val DEFAULT_LANGUAGE = "en"

/**
 * The first language in each list is the default for that country when the locale's language is
 * not listed.
 */
private val codes: Map<String, List<String>> =
    mapOf(
        "AT" to listOf(de),
        "BE" to listOf(de, fr, nl),
        "BG" to listOf("bg"),
        "CA" to listOf(en),
        "CH" to listOf(de, fr, it),
        "CZ" to listOf("cs"),
        "DE" to listOf(de),
        "DK" to listOf("da"),
        "EE" to listOf(en),
        "ES" to listOf("es"),
        "FI" to listOf("fi"),
        "FR" to listOf(fr),
        "GB" to listOf(en),
        "GR" to listOf("el"),
        "HR" to listOf(en),
        "HU" to listOf("hu"),
        "IE" to listOf(en),
        "IT" to listOf(it),
        "LT" to listOf(en),
        "LU" to listOf(fr),
        "LV" to listOf(en),
        "NL" to listOf(nl),
        "NO" to listOf("nb"),
        "PL" to listOf("pl"),
        "RO" to listOf("ro"),
        "SE" to listOf("sv"),
        "SG" to listOf(en),
        "SI" to listOf(en),
        "SK" to listOf("sk"),
        "UA" to listOf("uk"),
        "US" to listOf(en)
    )

/**
 * Here are some examples traced through the branches. A locale of fr_CH is returned unchanged
 * because fr is in the CH list. A locale of en_CH becomes de_CH. A locale of ja_JP becomes en_GB
 * because JP has no entry. The lookup is case-sensitive against uppercase country and lowercase
 * language codes.
 */
fun Locale.getSupportedLocale(): Locale {
    val countryLanguageCodes = codes[country]
    val countryLanguageMatch = countryLanguageCodes?.find { it == language }
    return when {
        countryLanguageCodes == null -> Locale(DEFAULT_LANGUAGE, DEFAULT_COUNTRY)
        countryLanguageMatch != null -> this
        else -> Locale(countryLanguageCodes.first(), country)
    }
}
