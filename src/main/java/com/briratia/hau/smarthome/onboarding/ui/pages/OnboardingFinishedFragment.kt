/*
 * Shows the closing onboarding page: each time its view is created, it tells the shared onboarding
 * view model to hide the page indicator, stop cancelling and mark onboarding finished. Its button
 * asks the injected router to quit onboarding.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingFinishedBinding
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.inject

class OnboardingFinishedFragment : AnalyticsFragment(R.layout.fragment_onboarding_finished) {

    private val binding by viewBinding(FragmentOnboardingFinishedBinding::bind)
    private val router: OnboardingRouter by inject()
    /**
     * Owned by the grandparent fragment, so this page shares one view model instance with its
     * sibling pages. requireParentFragment throws if either level has no parent fragment.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so these states are set again whenever the view is rebuilt.
        onboardingViewModel.hidePageIndicator()
        onboardingViewModel.setNotCancelable()
        onboardingViewModel.setOnboardingFinished()

        binding.onboardingTutorialButton.setOnClickListener {
            router.quitOnboarding()
        }
    }

    /**
     * Provides the ScreenName for analytics.
     *
     * @return the ScreenName object representing the screen name for analytics.
     */
    override fun screenName(): ScreenName.SdbOnboardingFinished = ScreenName.SdbOnboardingFinished(this.javaClass.simpleName)
}
