/*
 * Routes from the insert-connectivity-module tutorial step to the activate-wifi step, its single
 * next screen.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialActivateWifiParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialInsertConnectivityModuleFragmentDirections

/**
 * Routing for the [OnboardingTutorialInsertConnectivityModuleFragmentDirections] screen.
 */
class TutorialInsertConnectivityModuleScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

	/**
	 * Show next screen.<br />
	 */
	fun showActivateWifi(params: OnboardingTutorialActivateWifiParams) {
		// popToRoot() runs as an argument before tryToNavigate is entered, whatever the navigation
		// outcome.
		nestedRouter.tryToNavigate(
			OnboardingTutorialInsertConnectivityModuleFragmentDirections.actionActivateWifi(params),
			nestedRouter.popToRoot()
		)
	}
}
