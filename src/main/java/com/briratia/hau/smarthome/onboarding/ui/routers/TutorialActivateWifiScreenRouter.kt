/*
 * Routes from the activate-wifi tutorial step to provisioning data loading, access point
 * connection or the permissions screen. The three methods differ only in the action taken from
 * OnboardingTutorialActivateWifiFragmentDirections and in its param type, and the caller chooses
 * among them.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialActivateWifiFragmentDirections

/**
 * Routing for the [OnboardingTutorialActivateWifiFragmentDirections] screen.
 */
class TutorialActivateWifiScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

	/**
	 * Show screen for loading the provisioning data.<br />
	 */
	fun showLoadProvisioningData(params: OnboardingLoadProvisioningFragmentParams) {
		// Argument order fixes the order of side effects: the action is created, then popToRoot()
		// is called, then tryToNavigate runs.
		nestedRouter.tryToNavigate(
			OnboardingTutorialActivateWifiFragmentDirections.actionLoadProvisioning(params),
			nestedRouter.popToRoot()
		)
	}

	/**
	 * Show screen for connecting to the access point.<br />
	 */
	fun showConnectToAccessPoint(params: OnboardingConnectToAccessPointParams) {
		nestedRouter.tryToNavigate(
			OnboardingTutorialActivateWifiFragmentDirections.actionConnectToAccessPoint(params),
			nestedRouter.popToRoot()
		)
	}

	/**
	 * Show screen for granting the required permissions.<br />
	 */
	fun showPermissions(params: OnboardingPermissionParams) {
		// The permission params go into the action as they are, with popToRoot() again evaluated
		// first.
		nestedRouter.tryToNavigate(
			OnboardingTutorialActivateWifiFragmentDirections.actionPermissions(params),
			nestedRouter.popToRoot()
		)
	}
}
