/*
 * Shows a Wi-Fi activation tutorial page in onboarding. On view creation it records the current
 * step in a shared onboarding view model, plays a Lottie animation chosen by the appliance's
 * display design, and wires the next button. A click routes through the injected router to one of
 * three pages. The choice depends on whether this page's own view model reports granted
 * permissions and whether the shared view model already holds provisioning data. The navigation
 * arguments supply the appliance info passed along in each case.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingCmActivateWifiBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingTutorialActivateWifiFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_cm_activate_wifi) {

    private val args: OnboardingTutorialActivateWifiFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentOnboardingCmActivateWifiBinding::bind)
    /**
     * Resolved from Koin on first use; NONE skips locking, so it should only be touched from one
     * thread, here the main thread through the click listener.
     */
    private val router by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<OnboardingRouter>() }
    internal val viewModel by viewModel<OnboardingTutorialActivateWifiViewModel>()
    /**
     * Scoped to the grandparent fragment so the step and provisioning data are shared with the
     * other pages under it; this throws if the fragment is not nested two levels deep.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingViewModel.setCurrentStep(OnboardingStep.ACTIVATE_OR_RESET_WIFI)
        binding.onboardingTutorialImage.setAnimation(getLottieAnimationId())
        binding.onboardingTutorialImage.playAnimation()

        binding.next.setOnClickListener { navigateToNextPage() }
    }

    override fun screenName() =
        ScreenName.SdbOnboardingTutorialActivateWiFi("${this::class.java.simpleName}")

    private fun navigateToNextPage() {
        if (viewModel.arePermissionsGranted()) {
            val provisioning = onboardingViewModel.provisioning
            // Null provisioning means the data must be loaded first; otherwise it goes straight to
            // the access point step along with the same info.
            if (provisioning == null) router.fromTutorialActivateWifi.showLoadProvisioningData(
                OnboardingLoadProvisioningFragmentParams(info = args.params.info),
            ) else router.fromTutorialActivateWifi.showConnectToAccessPoint(
                OnboardingConnectToAccessPointParams(
                    args.params.info,
                    provisioning,
                ),
            )
        } else router.fromTutorialActivateWifi.showPermissions(
            OnboardingPermissionParams(info = args.params.info),
        )
    }

    private fun getLottieAnimationId(): Int {
        // UNDEFINED falls back to the basic animation; the when is exhaustive, so a new enum value
        // must be mapped here before this compiles.
        return when(args.params.info.displayDesignId) {
            DisplayDesignId.UNDEFINED -> R.raw.find_wifi_basic
            DisplayDesignId.BASIC -> R.raw.find_wifi_basic
            DisplayDesignId.ADVANCED -> R.raw.find_wifi_advanced
        }
    }
}
