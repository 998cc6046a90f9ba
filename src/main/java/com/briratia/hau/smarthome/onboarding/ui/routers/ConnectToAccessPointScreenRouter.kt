/*
 * Moves onboarding on from the connect-to-access-point screen, either to entering access point
 * details by hand or to wifi selection. Each method puts the caller's params, unchanged, into an
 * action from that screen's Directions class and hands it to the shared NestedOnboardingRouter,
 * the class's only state.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectManuallyToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointFragmentDirections
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSelectWifiParams

/**
 * Routing for the [ConnectToAccessPointFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointFragment] screen.
 */
class ConnectToAccessPointScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

  /**
   * Show screen for entering access point details manually.
   */
  fun showConnectManuallyToAccessPoint(params: OnboardingConnectManuallyToAccessPointParams) {
    // popToRoot() is called first, as an argument, and its result goes to tryToNavigate together
    // with the action.
    nestedRouter.tryToNavigate(
      OnboardingConnectToAccessPointFragmentDirections.actionConnectManuallyToAccessPoint(params),
      nestedRouter.popToRoot()
    )
  }

  /**
   * Show screen for selecting wifi.
   */
  fun showSelectWifi(params: OnboardingSelectWifiParams) {
    nestedRouter.tryToNavigate(
      OnboardingConnectToAccessPointFragmentDirections.actionSelectWifi(params),
      nestedRouter.popToRoot()
    )
  }
}
