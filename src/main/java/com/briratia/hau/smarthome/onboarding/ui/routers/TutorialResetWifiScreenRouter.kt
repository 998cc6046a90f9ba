/*
 * Routes from the reset-wifi tutorial step to targets with the same names as the activate-wifi
 * step: provisioning data loading, access point connection or permissions. Each call wraps its
 * params in an action from OnboardingTutorialResetWifiFragmentDirections and passes it to the
 * shared NestedOnboardingRouter.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialResetWifiFragmentDirections

/**
 * Routing for the [OnboardingTutorialResetWifiFragmentDirections] screen.
 */
class TutorialResetWifiScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

	/**
	 * Show screen for loading the provisioning data.<br />
	 */
	fun showLoadProvisioningData(params: OnboardingLoadProvisioningFragmentParams) {
		// The action comes from this screen's own Directions class, not the activate-wifi one,
		// even though the method names match.
		nestedRouter.tryToNavigate(
			OnboardingTutorialResetWifiFragmentDirections.actionLoadProvisioning(params),
			nestedRouter.popToRoot()
		)
	}

	/**
	 * Show screen for connecting to the access point.<br />
	 */
	fun showConnectToAccessPoint(params: OnboardingConnectToAccessPointParams) {
		// The access point params pass into the action unchanged, and popToRoot() is called before
		// tryToNavigate.
		nestedRouter.tryToNavigate(
			OnboardingTutorialResetWifiFragmentDirections.actionConnectToAccessPoint(params),
			nestedRouter.popToRoot()
		)
	}

	/**
	 * Show screen for granting the required permissions.<br />
	 */
	fun showPermissions(params: OnboardingPermissionParams) {
		// popToRoot() is evaluated before tryToNavigate, as in the other two methods.
		nestedRouter.tryToNavigate(
			OnboardingTutorialResetWifiFragmentDirections.actionPermissions(params),
			nestedRouter.popToRoot()
		)
	}
}
