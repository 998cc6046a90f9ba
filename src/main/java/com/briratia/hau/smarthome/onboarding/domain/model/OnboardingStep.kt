/*
 * Names the steps of the onboarding flow, in declaration order.
 */
package com.briratia.hau.smarthome.onboarding.domain.model

enum class OnboardingStep {
    INSERT_MODULE,
    ACTIVATE_OR_RESET_WIFI,
    REQUEST_PERMISSIONS,
    CONNECT_TO_APPLIANCE,
    SELECT_WIFI
}
