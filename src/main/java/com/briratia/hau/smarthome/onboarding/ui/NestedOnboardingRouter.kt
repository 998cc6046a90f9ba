/*
 * Navigates within the nested onboarding graph via the base router's navController. Restart
 * rebuilds the start page's arguments from OnboardingInfo; restart and progress both clear the
 * back stack down to the nested graph using popToRoot.
 */
package com.briratia.hau.smarthome.onboarding.ui

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.briratia.hau.smarthome.core.ui.router.BaseRouter
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialInsertConnectivityModuleFragmentArgs
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialInsertConnectivityModuleParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialResetWifiFragmentArgs
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialResetWifiParams

class NestedOnboardingRouter : BaseRouter() {
    /**
     * Navigate back to the start destination of the current graph
     */
    internal fun restartOnboarding(onboardingInfo: OnboardingInfo) {
        // Returns without navigating when there is no controller or graph yet.
        val startDestinationId = navController?.graph?.startDestination ?: return
        // Only the two known tutorial start pages get arguments; any other start destination is
        // opened with a null bundle.
        val args: Bundle? = when(startDestinationId) {
            R.id.onboardingTutorialInsertConnectivityModuleFragment -> {
                OnboardingTutorialInsertConnectivityModuleFragmentArgs(OnboardingTutorialInsertConnectivityModuleParams(info = onboardingInfo)).toBundle()
            }
            R.id.onboardingTutorialResetWifiFragment -> {
                OnboardingTutorialResetWifiFragmentArgs(OnboardingTutorialResetWifiParams(info = onboardingInfo)).toBundle()
            }
            else -> null
        }

        tryToNavigate(startDestinationId, args, popToRoot())
    }

    internal fun showProgress() {
        // Shows progress on top of the cleared stack.
        tryToNavigate(R.id.action_progress, navOptions = popToRoot())
    }

    internal fun popToRoot(): NavOptions = navOptions {
        //anchor is the current nested graph start destination
        popUpTo(R.id.onboarding_sub_nav_graph) {
            // Non-inclusive keeps the nested graph itself on the back stack, so only the
            // destinations above it are popped.
            inclusive = false
        }
    }
}
