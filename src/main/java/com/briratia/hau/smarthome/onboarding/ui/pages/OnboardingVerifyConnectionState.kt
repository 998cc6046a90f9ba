/*
 * Lists the four states of the verify-connection screen. Each is a singleton object, so states
 * compare by identity.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

sealed class OnboardingVerifyConnectionState {
    object Idle : OnboardingVerifyConnectionState()
    object Verifying : OnboardingVerifyConnectionState()
    object Connected : OnboardingVerifyConnectionState()
    object Error : OnboardingVerifyConnectionState()
}
