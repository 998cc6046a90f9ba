/*
 * Names the appliance toggle functions, turning API identifiers into constants and constants into
 * localized labels and icons; UNDEFINED covers anything unrecognised and still gets a label, but
 * no icon.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import com.briratia.hau.smarthome.core.R

enum class ToggleIdentifier {
    UNDEFINED,
    SUPERCOOL,
    SUPERFROST,
    NIGHTMODE;

    fun getLocalizedString(context: Context): String {
        return when(this) {
            UNDEFINED -> context.getString(R.string.appliance_toggle_undefined)
            SUPERCOOL -> context.getString(R.string.appliance_toggle_supercool)
            SUPERFROST -> context.getString(R.string.appliance_toggle_superfrost)
            NIGHTMODE -> context.getString(R.string.appliance_toggle_nightmode)
        }
    }

    // Icons are indexed by ordinal; UNDEFINED has no icon
    fun getIconDrawable(icons: TypedArray): Drawable? {
        // The TypedArray must keep index 0 as a placeholder and list the icons in constant order,
        // so NIGHTMODE reads index 3.
        return if (ordinal == 0) null
        else icons.getDrawable(ordinal)
    }

    companion object {
        /**
         * Exact, case-sensitive name match; null gives UNDEFINED.
         */
        fun parseValue(identifier: String?): ToggleIdentifier {
            return when(identifier) {
                SUPERCOOL.name -> SUPERCOOL
                SUPERFROST.name -> SUPERFROST
                NIGHTMODE.name -> NIGHTMODE
                else -> UNDEFINED
            }
        }
    }
}
