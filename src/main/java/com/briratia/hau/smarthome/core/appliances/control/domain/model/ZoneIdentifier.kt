/*
 * Names the cooling zones of an appliance, mapping API zone strings to constants and constants to
 * localized string resources; unknown input falls back to UNDEFINED, which has its own label.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

import android.content.Context

import com.briratia.hau.smarthome.core.R

enum class ZoneIdentifier {
    UNDEFINED,
    COOLING,
    FREEZING,
    VARIABLE,
    BASEMENT,
    WINE;

    /**
     * The when is exhaustive with no else, so adding a constant forces a new branch here.
     */
    fun getLocalizedString(context: Context): String {
        return when(this) {
            UNDEFINED -> context.getString(R.string.appliance_zone_undefined)
            COOLING -> context.getString(R.string.appliance_zone_cooling)
            FREEZING -> context.getString(R.string.appliance_zone_freezing)
            VARIABLE -> context.getString(R.string.appliance_zone_variable)
            BASEMENT -> context.getString(R.string.appliance_zone_basement)
            WINE -> context.getString(R.string.appliance_zone_wine)
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive on constant names, so null, "cooling" or any
         * unlisted zone returns UNDEFINED.
         */
        fun parseValue(zone: String?): ZoneIdentifier {
            return when(zone) {
                COOLING.name -> COOLING
                FREEZING.name -> FREEZING
                VARIABLE.name -> VARIABLE
                BASEMENT.name -> BASEMENT
                WINE.name -> WINE
                else -> UNDEFINED
            }
        }
    }
}
