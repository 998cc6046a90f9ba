/*
 * Shows the onboarding progress screen and reports it to analytics under the fragment's simple
 * class name. It also appends an ellipsis to the description text that comes from the layout.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingProgressBinding

class OnboardingProgressFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_progress) {

    private val binding by viewBinding(FragmentOnboardingProgressBinding::bind)

    override fun screenName() = ScreenName.SdbOnboardingProgress(javaClass.simpleName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds on the current text rather than a fixed string, so a layout text of "Loading"
        // becomes "Loading..." when this runs once on a freshly inflated view.
        binding.description.text = binding.description.text.toString().plus("...")
    }
}
