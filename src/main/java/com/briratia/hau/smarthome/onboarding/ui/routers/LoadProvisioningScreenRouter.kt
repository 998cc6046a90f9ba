package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectManuallyToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentDirections

/**
 * Routing for the [LoadProvisioningFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragment] screen.
 */
class LoadProvisioningScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

  /**
   * Show screen for connecting to the appliance access point.
   */
  fun showConnectToAccessPoint(params: OnboardingConnectToAccessPointParams) {
    // The action comes from OnboardingLoadProvisioningFragmentDirections; params is handed
    // straight to the generated action as its only argument.
    nestedRouter.tryToNavigate(
      OnboardingLoadProvisioningFragmentDirections.actionConnectToAccessPoint(params),
      nestedRouter.popToRoot()
    )
  }

  /**
   * Show screen for connecting manually to the appliance access point.
   */
  fun showConnectManuallyToAccessPoint(params: OnboardingConnectManuallyToAccessPointParams) {
  	// As in the other methods, popToRoot() is evaluated eagerly as the second argument, before
  	// tryToNavigate runs.
  	nestedRouter.tryToNavigate(
  		OnboardingLoadProvisioningFragmentDirections.actionConnectManuallyToAccessPoint(params),
  		nestedRouter.popToRoot()
  	)
  }
}
