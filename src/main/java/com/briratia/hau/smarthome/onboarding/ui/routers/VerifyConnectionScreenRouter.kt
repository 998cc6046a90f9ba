/*
 * After connection verification, routes either on to wifi selection or to the error screen. Both
 * methods share one call shape, and the class's only state is the nested router.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingErrorParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSelectWifiParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingVerifyConnectionFragmentDirections

/**
 * Routing for the [OnboardingVerifyConnectionFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingVerifyConnectionFragment] screen.
 */
class VerifyConnectionScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

	/**
	 * Show screen for selecting wifi.
	 */
	fun showSelectWifi(params: OnboardingSelectWifiParams) {
		// popToRoot() is called before tryToNavigate, and its result is passed in alongside the
		// action.
		nestedRouter.tryToNavigate(
			OnboardingVerifyConnectionFragmentDirections.actionSelectWifi(params),
			nestedRouter.popToRoot()
		)
	}

	/**
	 * Show error screen.
	 */
	fun showError(params: OnboardingErrorParams) {
		// The error params pass unchanged into the action, with popToRoot() again evaluated first.
		nestedRouter.tryToNavigate(
			OnboardingVerifyConnectionFragmentDirections.actionError(params),
			nestedRouter.popToRoot()
		)
	}
}
