/*
 * Leads from wifi selection either forward to sending the network credentials to the appliance or
 * to the error screen, and both paths go through the shared NestedOnboardingRouter in the same
 * way.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingErrorParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSelectWifiFragmentDirections
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSendNetworkToApplianceParams

/**
 * Routing for the [SelectWifiFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSelectWifiFragment] screen.
 */
class SelectWifiScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

	/**
	 * Show screen for sending network credentials to the appliance.
	 */
	fun showSendNetworkCredentials(params: OnboardingSendNetworkToApplianceParams) {
		// The caller's params go into the action unchanged, and popToRoot() runs before the
		// navigation attempt.
		nestedRouter.tryToNavigate(
			OnboardingSelectWifiFragmentDirections.actionSendNetworkCredentialsToAppliance(params),
			nestedRouter.popToRoot()
		)
	}

	/**
	 * Show error screen.
	 */
	fun showError(params: OnboardingErrorParams) {
		// Error navigation uses the same call shape, so popToRoot() also runs first here.
		nestedRouter.tryToNavigate(
			OnboardingSelectWifiFragmentDirections.actionError(params),
			nestedRouter.popToRoot()
		)
	}
}
