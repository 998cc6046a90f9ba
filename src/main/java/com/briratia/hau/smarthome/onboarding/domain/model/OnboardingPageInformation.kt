/*
 * Orders the onboarding pages for an appliance, dropping optional steps, and maps each step to its
 * page index.
 */
package com.briratia.hau.smarthome.onboarding.domain.model

data class OnboardingPageInformation(private val info: OnboardingInfo, private val requiresPermissions: Boolean) {
    private val steps by lazy {
        listOfNotNull(
            if (info.onboardingMode == OnboardingMode.FIRST_ONBOARDING) OnboardingStep.INSERT_MODULE else null,
            OnboardingStep.ACTIVATE_OR_RESET_WIFI,
            if (requiresPermissions) OnboardingStep.REQUEST_PERMISSIONS else null,
            OnboardingStep.CONNECT_TO_APPLIANCE,
            OnboardingStep.SELECT_WIFI
        )
    }

    /**
     * Reading steps here evaluates the lazy list during construction; e.g. first onboarding with
     * permissions gives 5 pages, credential change without permissions gives 3.
     */
    val totalPages = steps.size

    // Steps that are not part of this onboarding map to the first page.
    fun getIndexForStep(step: OnboardingStep) = steps.indexOf(step).takeIf { it >= 0 } ?: 0
}
