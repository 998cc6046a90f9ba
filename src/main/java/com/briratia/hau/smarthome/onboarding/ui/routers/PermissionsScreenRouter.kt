/*
 * Routes onward from the permission screen to one of three targets: loading provisioning data,
 * connecting to the access point, or entering its details by hand. The caller picks the target,
 * and each method only wraps its params in the matching action and delegates to the shared
 * NestedOnboardingRouter.
 */
package com.briratia.hau.smarthome.onboarding.ui.routers

import com.briratia.hau.smarthome.onboarding.ui.NestedOnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectManuallyToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingLoadProvisioningFragmentParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionFragmentDirections

/**
 * Routing for the [OnboardingPermissionFragment][com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionFragment] screen.
 */
class PermissionsScreenRouter(private val nestedRouter: NestedOnboardingRouter) {

  /**
   * Show screen for loading the provisioning data.<br />
   */
  fun showLoadProvisioningData(params: OnboardingLoadProvisioningFragmentParams) {
    // The action is built from OnboardingPermissionFragmentDirections, so it starts from the
    // permission screen.
    nestedRouter.tryToNavigate(
      OnboardingPermissionFragmentDirections.actionLoadProvisioning(params),
      nestedRouter.popToRoot()
    )
  }

  /**
   * Show screen for connecting manually to the access point.<br />
   */
  fun showConnectManuallyToAccessPoint(params: OnboardingConnectManuallyToAccessPointParams) {
    // Same pattern here: popToRoot() is evaluated before tryToNavigate is entered.
    nestedRouter.tryToNavigate(
      OnboardingPermissionFragmentDirections.actionConnectManuallyToAccessPoint(params),
      nestedRouter.popToRoot()
    )
  }

  /**
   * Show screen for connecting to the access point.<br />
   */
  fun showConnectToAccessPoint(params: OnboardingConnectToAccessPointParams) {
    nestedRouter.tryToNavigate(
      OnboardingPermissionFragmentDirections.actionConnectToAccessPoint(params),
      nestedRouter.popToRoot()
    )
  }
}
