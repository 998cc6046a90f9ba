package com.briratia.hau.smarthome.core.view.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import com.briratia.hau.smarthome.core.R
import com.briratia.hau.smarthome.core.TemperatureUnit

/**
 * Hides the compound drawables of the text view by tinting them transparent
 */
fun TextView.hideDrawable() {
    // The drawables are not removed, so they keep taking up space in the layout.
    compoundDrawableTintList = ColorStateList.valueOf(Color.TRANSPARENT)
}

/**
 * Shows the compound drawables of the text view in given color
 */
fun TextView.showDrawable(@ColorRes colorRes: Int) {
    compoundDrawableTintList = ColorStateList.valueOf(context.getColor(colorRes))
}

/**
 * Displays temperature inside a TextView with its unit symbol as superscript
 * @param temperature Temperature to be displayed
 * @param unit Unit of the temperature to display
 * @param unitSize Size of unit displayed as superscript in pixels
 */
fun TextView.textWithSuperscriptUnit(temperature: Short, unit: TemperatureUnit, unitSize: Int) {
    val temperatureText = context.getString(R.string.temperature, temperature, unit.symbol)
    val spannable = SpannableString(temperatureText)
    // Only the last character of the formatted string is raised, so the unit symbol has to end the
    // string.
    spannable.setSpan(SuperscriptSpan(), temperatureText.lastIndex, temperatureText.lastIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // unitSize is taken in pixels, not in dp or sp.
    spannable.setSpan(AbsoluteSizeSpan(unitSize), temperatureText.lastIndex, temperatureText.lastIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
