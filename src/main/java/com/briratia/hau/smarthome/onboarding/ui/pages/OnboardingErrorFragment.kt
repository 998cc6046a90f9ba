/*
 * Shows the onboarding failure screen and picks its title from the isTimeout flag in the
 * navigation arguments. The tutorial link is shown only for a timeout. The first button drops the
 * access point through the view model and then asks the router to restart onboarding with the same
 * info. The second button quits onboarding.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingErrorBinding
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingErrorFragment : AnalyticsFragment(R.layout.fragment_onboarding_error) {

    private val args: OnboardingErrorFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentOnboardingErrorBinding::bind)

    private val router: OnboardingRouter by inject()

    private val viewModel: OnboardingErrorViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onboardingTutorialTitle.setText(
            if (args.params.isTimeout) R.string.onboarding_failure_connectiontimeout_title
            else R.string.onboarding_failure_connectionfailed_title
        )

        // INVISIBLE rather than GONE, so the link keeps its layout space whether or not it is
        // shown.
        binding.onboardingTutorialLink.isInvisible = !args.params.isTimeout

        binding.onboardingTutorialButton.setOnClickListener {
            // Disconnect runs before the restart, and the restart reuses the info carried in the
            // arguments.
            viewModel.disconnectFromAccessPoint()
            router.restartOnboarding(args.params.info)
        }

        binding.onboardingTutorialButton2.setOnClickListener {
            router.quitOnboarding()
        }

    }

    /**
     * The analytics name is built from the runtime class's simple name.
     */
    override fun screenName(): ScreenName.SdbOnboardingError =
        ScreenName.SdbOnboardingError(javaClass.simpleName)

}
