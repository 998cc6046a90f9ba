package com.briratia.hau.smarthome.onboarding.ui.legacy

/**
 * What went wrong in the onboarding dialog's flow; the error state carries one and the pages pick
 * their texts and buttons by it.
 */
enum class OnboardingErrorType {
    /** The phone did not get onto the module's access point in time. */
    TIMEOUT,

    /** The provisioning data or the module's networks could not be fetched. */
    FETCH_FAILED,

    /** The credentials could not be sent to the module. */
    SEND_FAILED,

    /** The phone got no internet connection back after the credentials were sent. */
    NO_CONNECTION,

    /** The backend did not report the appliance onboarded. */
    ONBOARDING_FAILED
}
