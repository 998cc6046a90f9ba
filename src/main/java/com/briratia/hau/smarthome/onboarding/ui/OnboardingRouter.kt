/*
 * Gathers onboarding navigation into one object. Two shared routers, main and nested, are created
 * as soon as the OnboardingRouter is built. Each screen then gets its own lazily built router, and
 * every one of them wraps that same nestedRouter instance, so all screens drive one nested
 * navigation. The two top-level actions only forward their call: quitting goes to mainRouter, and
 * restarting with new OnboardingInfo goes to nestedRouter.
 */
package com.briratia.hau.smarthome.onboarding.ui

import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.ui.routers.ConnectToAccessPointScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.LoadProvisioningScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.ManualConnectionScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.PermissionsScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.SelectWifiScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.SendNetworkCredentialsScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.TutorialActivateWifiScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.TutorialInsertConnectivityModuleScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.TutorialResetWifiScreenRouter
import com.briratia.hau.smarthome.onboarding.ui.routers.VerifyConnectionScreenRouter

class OnboardingRouter {

    val mainRouter = MainOnboardingRouter()
    val nestedRouter = NestedOnboardingRouter()

    // region routers

    val fromTutorialInsertConnectivityModule by lazy { TutorialInsertConnectivityModuleScreenRouter(nestedRouter) }
    /**
     * Each screen router is built on first access and then reused for the life of this
     * OnboardingRouter; by default, Kotlin's lazy initializes it under synchronization.
     */
    val fromTutorialActivateWifi by lazy { TutorialActivateWifiScreenRouter(nestedRouter) }
    val fromTutorialResetWifi by lazy { TutorialResetWifiScreenRouter(nestedRouter) }
    val fromPermissions by lazy { PermissionsScreenRouter(nestedRouter) }
    val fromLoadProvisioning by lazy { LoadProvisioningScreenRouter(nestedRouter) }
    val fromConnectToAccessPoint by lazy { ConnectToAccessPointScreenRouter(nestedRouter) }
    val fromManualConnection by lazy { ManualConnectionScreenRouter(nestedRouter) }
    val fromVerifyConnection by lazy { VerifyConnectionScreenRouter(nestedRouter) }
    val fromWifiSelection by lazy { SelectWifiScreenRouter(nestedRouter) }
    val fromSendNetworkCredentials by lazy { SendNetworkCredentialsScreenRouter(nestedRouter) }

    // endregion

    fun quitOnboarding() {
        mainRouter.quitOnboarding()
    }

    /**
     * The caller passes the OnboardingInfo explicitly, so the restart uses whatever info is given
     * rather than anything this router stores.
     */
    fun restartOnboarding(onboardingInfo: OnboardingInfo) {
        nestedRouter.restartOnboarding(onboardingInfo)
    }
}
