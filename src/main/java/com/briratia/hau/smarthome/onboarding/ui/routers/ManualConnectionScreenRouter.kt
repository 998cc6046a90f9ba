/*
 * Sends the manual access point connection screen on to connection verification, putting the
 * params unchanged into the action built from that screen's Directions class.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectManuallyToAccessPointFragmentDirections
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingVerifyConnectionParams

/**
 * Routing for the [OnboardingConnectManuallyToAccessPointFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectManuallyToAccessPointFragment] screen.
 */
class ManualConnectionScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

  /**
   * Show screen for verifying the connection to the access point.<br />
   */
  fun showVerifyConnection(params: OnboardingVerifyConnectionParams) {
    // Kotlin evaluates both arguments before the call, so nestedRouter.popToRoot() runs before
    // tryToNavigate and still runs if navigation does not happen.
    nestedRouter.tryToNavigate(
      OnboardingConnectManuallyToAccessPointFragmentDirections.actionVerifyConnection(params),
      nestedRouter.popToRoot()
    )
  }
}
