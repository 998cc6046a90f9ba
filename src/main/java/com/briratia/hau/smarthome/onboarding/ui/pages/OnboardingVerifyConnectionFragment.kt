/*
 * Runs the onboarding page that waits for the appliance connection check, then moves on to Wi-Fi
 * selection or to an error page. Its view model gets the appliance info from the navigation
 * arguments, runs only between onResume and onPause, and its state alone decides where the router
 * goes next. The shared onboarding view model is only told the current step.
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
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingConnectapBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OnboardingVerifyConnectionFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_connectap) {
    override fun screenName() = ScreenName.SdbOnboardingVerifyConnection(this.javaClass.simpleName)

    private val args: OnboardingVerifyConnectionFragmentArgs by navArgs()

    private val binding: FragmentOnboardingConnectapBinding by viewBinding(FragmentOnboardingConnectapBinding::bind)

    private val router by inject<OnboardingRouter>()

    /**
     * args.params.info is passed to the view model through Koin parameters, so each instance is
     * tied to the appliance this page was opened for.
     */
    internal val viewModel: OnboardingVerifyConnectionViewModel by viewModel { parametersOf(args.params.info) }

    /**
     * Scoped to the fragment two levels up, so this instance is shared with anything else scoped
     * there; requireParentFragment throws if the fragment is not nested that deep.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels({ requireParentFragment().requireParentFragment() })  //grand-parent of this fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingViewModel.setCurrentStep(OnboardingStep.CONNECT_TO_APPLIANCE)
        binding.onboardingTutorialDesc.setText(R.string.onboarding_ap_networklist_fetching_description)

        // Only Connected and Error navigate, and Error always reports isTimeout = false; any other
        // state leaves the page as it is.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it == OnboardingVerifyConnectionState.Connected) {
                router.fromVerifyConnection.showSelectWifi(
                    OnboardingSelectWifiParams(
                        info = args.params.info, provisioning = args.params.provisioning
                    )
                )
            } else if (it == OnboardingVerifyConnectionState.Error) {
                router.fromVerifyConnection.showError(
                    OnboardingErrorParams(
                        info = args.params.info, isTimeout = false
                    )
                )
            }
        }
    }

    /**
     * Verification starts on every resume and stops on every pause, so returning to this page
     * starts a new check.
     */
    override fun onResume() {
        super.onResume()
        viewModel.verifyConnectionState()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopConnectionVerification()
    }
}
