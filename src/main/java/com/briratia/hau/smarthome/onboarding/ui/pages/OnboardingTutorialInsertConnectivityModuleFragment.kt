/*
 * Shows the tutorial page that asks the user to insert the connectivity module. When the view is
 * created, it marks INSERT_MODULE as the current step in the view model it shares with the
 * onboarding host. The next button then takes the onboarding info from this page's navigation
 * arguments and asks the router to open the Wi-Fi activation page.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingCmInsertConnectivityModuleBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.inject

internal class OnboardingTutorialInsertConnectivityModuleFragment :
  AnalyticsFragment(R.layout.fragment_onboarding_cm_insert_connectivity_module) {

  /**
   * Read lazily from the fragment's arguments through the Args class's fromBundle, so the first
   * access throws if the "params" entry is absent.
   */
  private val args: OnboardingTutorialInsertConnectivityModuleFragmentArgs by navArgs()

  private val binding: FragmentOnboardingCmInsertConnectivityModuleBinding by viewBinding(
    FragmentOnboardingCmInsertConnectivityModuleBinding::bind
  )

  private val router: OnboardingRouter by inject()

  // Shared with the onboarding host two fragment levels up
  private val onboardingViewModel: OnboardingViewModel by viewModels(
    ownerProducer = { requireParentFragment().requireParentFragment() }
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(onboardingViewModel) {
      // This runs on every view creation, so coming back to this page from the back stack sets the
      // step again.
      setCurrentStep(OnboardingStep.INSERT_MODULE)
    }

    with(binding) {
      next.setOnClickListener { navigateToNextPage() }
    }
  }

  override fun screenName(): ScreenName.SdbOnboardingTutorialInsertCM {
    // The screen name carries the runtime class's simple name.
    return ScreenName.SdbOnboardingTutorialInsertCM(javaClass.simpleName)
  }

  private fun navigateToNextPage() {
    // Only the info is passed on, wrapped in the next page's own params type.
    router.fromTutorialInsertConnectivityModule.showActivateWifi(
      params = OnboardingTutorialActivateWifiParams(args.params.info)
    )
  }
}
