/*
 * Lists appliance kinds and looks them up from a stored ordinal or an exact constant name, failing
 * with IllegalArgumentException for anything else; name lookup is case-sensitive.
 */
package com.briratia.hau.smarthome.core.appliances.data.local.model

enum class ApplianceType {
    FRIDGE,
    FREEZER,
    COMBI,
    WINE;

    companion object {
        fun fromInt(type: Int) = when (type) {
            in mapInt -> mapInt[type]!!
            else -> throw IllegalArgumentException("Int doesn't map to any Appliance type")
        }

        fun fromString(type: String) = when (type) {
            in mapString -> mapString[type]!!
            else -> throw IllegalArgumentException("String doesn't map to any Appliance type")
        }

        /**
         * Ordinal lookup, so 2 gives COMBI; reordering the constants changes what already stored
         * integers mean.
         */
        internal val mapInt = values().associateBy(ApplianceType::ordinal)
        internal val mapString = values().associateBy(ApplianceType::name)
    }
}
