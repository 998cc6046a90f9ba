package com.briratia.hau.smarthome.onboarding.domain.model

/**
 * The `OnboardingMode` describes, in which mode an appliance will run through the onboarding process.**Note:** It is
 * possible to conclude from the [OnboardingMode] of an appliance, if an appliance comes is equipped with a connectivity
 * module ([or depending on that context may not be needed at all][CHANGE_CREDENTIALS]) or if the user needs to insert
 * one itself ([FIRST_ONBOARDING])
 */
enum class OnboardingMode {
    /**
     * The [FIRST_ONBOARDING] mode is used for the onboarding of an appliance, which isn't equipped with a connectivity
     * module and thus, the module needs to be inserted.
     */
    FIRST_ONBOARDING,

    /**
     * The [CHANGE_CREDENTIALS] mode is used for appliances, which already been equipped with a connectivity module or
     * where it is just needed to change the used network credentials.
     */
    CHANGE_CREDENTIALS
}
