/*
 * Plays a reset-Wi-Fi tutorial animation chosen by the appliance's display design and moves the
 * user on when the next button is tapped. The page reads its appliance info from navigation
 * arguments and shares an OnboardingViewModel with the flow fragment two levels up. That shared
 * model records the current step and may already hold provisioning data. The page's own view model
 * decides whether permissions are in place. The router then opens the permissions,
 * provisioning-load or access-point page.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View

import androidx.annotation.RawRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingCmResetWifiBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingTutorialResetWifiFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_cm_reset_wifi) {

    private val args by navArgs<OnboardingTutorialResetWifiFragmentArgs>()

    private val binding by viewBinding { FragmentOnboardingCmResetWifiBinding.bind(it) }

    private val router by inject<OnboardingRouter>()

    internal val viewModel: OnboardingTutorialResetWifiViewModel by viewModel()

    // Shared with the enclosing onboarding flow two fragment levels up
    private val onboardingViewModel by viewModels<OnboardingViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the shared model is set back to this step whenever this
        // page's view is rebuilt, for example after returning to it.
        onboardingViewModel.setCurrentStep(OnboardingStep.ACTIVATE_OR_RESET_WIFI)
        binding.onboardingTutorialImage.setAnimation(getLottieAnimationId())
        binding.onboardingTutorialImage.playAnimation()
        binding.next.setOnClickListener { navigateToNextPage() }
    }

    override fun screenName(): ScreenName.SdbOnboardingTutorialResetWiFi =
        ScreenName.SdbOnboardingTutorialResetWiFi(this::class.java.simpleName)

    /**
     * Permissions are checked first, so neither provisioning page can be reached until they are
     * granted. With permissions granted, missing provisioning data sends the user to the load
     * page, and cached data goes straight to the access point page.
     */
    private fun navigateToNextPage() {
        if (viewModel.arePermissionsGranted()) {
            // Copied into a local so the compiler can smart-cast it to non-null in the else branch
            // below.
            val provisioning = onboardingViewModel.provisioning
            if (provisioning == null) {
                router.fromTutorialResetWifi.showLoadProvisioningData(OnboardingLoadProvisioningFragmentParams(args.params.info))
            } else
                router.fromTutorialResetWifi.showConnectToAccessPoint(OnboardingConnectToAccessPointParams(args.params.info, provisioning))
        } else {
            router.fromTutorialResetWifi.showPermissions(OnboardingPermissionParams(args.params.info))
        }
    }

    @RawRes
    private fun getLottieAnimationId(): Int =
        when (args.params.info.displayDesignId) {
            // UNDEFINED falls back to the basic animation. The when has no else branch, so it must
            // list every DisplayDesignId case.
            DisplayDesignId.UNDEFINED -> R.raw.reset_wifi_basic
            DisplayDesignId.BASIC -> R.raw.reset_wifi_basic
            DisplayDesignId.ADVANCED -> R.raw.reset_wifi_advanced
        }
}
