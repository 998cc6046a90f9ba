/*
 * Parses onboarding status strings by exact constant name.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

enum class OnboardingStatus {
    ONBOARDED,
    ONBOARDABLE,
    NOT_ONBOARDABLE;

    companion object {
        internal val mapString: Map<String, OnboardingStatus> = values().associateBy(OnboardingStatus::name)

        /**
         * An unknown or differently cased string throws IllegalArgumentException here, while
         * ModelType.fromString falls back to UNDEFINED.
         */
        fun fromString(status: String): OnboardingStatus = mapString[status] ?: throw IllegalArgumentException("String doesn't map to any onboarding status")
    }
}
