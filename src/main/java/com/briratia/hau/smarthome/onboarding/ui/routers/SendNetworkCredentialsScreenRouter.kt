/*
 * Ends the credential-sending step by routing to the finish screen, and its one method is the only
 * one in these routers that takes no params.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSendNetworkToApplianceFragmentDirections

/**
 * Routing for the [SendNetworkToApplianceFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSendNetworkToApplianceFragment] screen.
 */
class SendNetworkCredentialsScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

	/**
	 * Show finish screen.
	 */
	fun showFinishScreen() {
		// actionFinish() needs no arguments, but popToRoot() is still invoked before the
		// navigation attempt.
		nestedRouter.tryToNavigate(
			OnboardingSendNetworkToApplianceFragmentDirections.actionFinish(),
			nestedRouter.popToRoot()
		)
	}
}
