/*
 * Maps appliance model keys from the API to a fixed set of models, and places every model except
 * UNDEFINED in one of two onboarding types.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

enum class ModelType(val apiKey: String) {
    UNDEFINED(apiKey = "UNDEFINED"),
    EIGER(apiKey = "EIGER"),
    BLU_PERFORMANCE(apiKey = "BLU_PERFORMANCE"),
    BUILTIN(apiKey = "BUILT_IN"),
    LI_MA_FROST(apiKey = "LI_MA_FROST"),
    MONOLITH(apiKey = "MONOLITH"),
    RE_DESIGN(apiKey = "RE_DESIGN");

    /**
     * UNDEFINED belongs to neither type, so this returns its own key "UNDEFINED" and not either
     * onboarding constant.
     */
    fun onboardingType(): String = when (this) {
        UNDEFINED -> apiKey
        BLU_PERFORMANCE, LI_MA_FROST, MONOLITH -> SDB_ONBOARDING
        EIGER, BUILTIN, RE_DESIGN -> CM_ONBOARDING
    }

    companion object {
        const val SDB_ONBOARDING = "SDB_ONBOARDING"
        const val CM_ONBOARDING = "CM_ONBOARDING"

        /**
         * An unknown key falls back to UNDEFINED instead of throwing. BUILTIN matches the key
         * "BUILT_IN", not its constant name.
         */
        fun fromString(key: String): ModelType = values().firstOrNull { it.apiKey == key } ?: UNDEFINED
    }
}
