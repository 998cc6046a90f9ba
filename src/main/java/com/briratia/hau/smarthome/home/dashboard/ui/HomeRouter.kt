/*
 * Turns home-screen requests into navigation actions from HomeFragmentDirections and passes each
 * one to tryToNavigate, inherited from BaseRouter.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingMode
import com.briratia.hau.smarthome.onboarding.ui.OnboardingParams

class HomeRouter : BaseRouter() {

    /**
     * This is the only route that writes a log line before it navigates.
     */
    fun presentApplianceRegistration() {
        Log.i("Routing to appliance registration")
        tryToNavigate(HomeFragmentDirections.actionRegisterAppliance())
    }

    fun presentAlarmList() {
        tryToNavigate(HomeFragmentDirections.actionAlarmList())
    }

    fun presentSettings() {
        tryToNavigate(HomeFragmentDirections.actionProfile())
    }

    fun presentApproveLegal() {
        tryToNavigate(HomeFragmentDirections.actionApproveLegal())
    }

    fun presentAnalyticsConsent() {
        tryToNavigate(HomeFragmentDirections.actionAnalyticsConsent())
    }

    /**
     * Packs the four values into an OnboardingInfo wrapped in OnboardingParams, which the
     * onboarding action then stores as its "params" argument.
     */
    fun startOnboarding(
        serialNumber: String,
        onboardingMode: OnboardingMode,
        displayDesignId: DisplayDesignId,
        connectivitySolutionType: ConnectivitySolutionType
    ) {
        val onboardingParams = OnboardingParams(
            info = OnboardingInfo(
                serialNumber,
                onboardingMode,
                displayDesignId,
                connectivitySolutionType
            )
        )
        tryToNavigate(HomeFragmentDirections.actionOnboarding(onboardingParams))
    }
}
