/*
 * Converts HTML strings to styled text, and masks strings for display by keeping only their tail.
 */
package com.briratia.hau.smarthome.core.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

private const val DISPLAYED_TEXT_LENGTH = 12

fun String.htmlToText(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)

fun String?.maskedText(isReveal: Boolean = false): String {
    return this?.let {
        // Masking always prefixes five asterisks and keeps the last 12 characters, so shorter
        // strings keep all their characters. A null receiver gives the literal text "null".
        if (isReveal) it else "*****${it.takeLast(DISPLAYED_TEXT_LENGTH)}"
    } ?: "null"
}
