/*
 * Shows the connect-to-appliance step of onboarding and waits for a connection result from its own
 * view model, which is built from the navigation args' onboarding info. On view creation it marks
 * the current step on the shared onboarding view model. It then observes connection state with the
 * view lifecycle: Connected routes to Wi-Fi selection, and Error routes to the manual access point
 * screen. Both routes pass on the same info and provisioning.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingConnectapBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingConnectToAccessPointFragment : AnalyticsFragment(R.layout.fragment_onboarding_connectap) {

    private val args by navArgs<OnboardingConnectToAccessPointFragmentArgs>()

    private val router by inject<OnboardingRouter>()

    /**
     * Koin hands the args' onboarding info to the view model's constructor, so the nav args must
     * be readable when this is first accessed, which happens in onViewCreated.
     */
    internal val viewModel by viewModel<OnboardingConnectToAccessPointViewModel> {
        parametersOf(args.params.info)
    }



    /**
     * Scoped to the grandparent fragment so the step set here is shared with the enclosing
     * onboarding flow; this throws if the fragment is not nested two fragment levels deep.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    private val binding by viewBinding(FragmentOnboardingConnectapBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingViewModel.setCurrentStep(OnboardingStep.CONNECT_TO_APPLIANCE)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so routing
        // only happens while this page's view exists.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is OnboardingConnectionState.Connected -> {
                    router.fromConnectToAccessPoint.showSelectWifi(
                        OnboardingSelectWifiParams(
                            args.params.info,
                            args.params.provisioning
                        )
                    )
                }
                OnboardingConnectionState.Error -> {
                    router.fromConnectToAccessPoint.showConnectManuallyToAccessPoint(
                        OnboardingConnectManuallyToAccessPointParams(
                            args.params.info,
                            args.params.provisioning
                        )
                    )
                }
                else -> {
                    // Any other state only produces a debug log and leaves the screen as it is.
                    Log.d("${it::class.java.simpleName} is not handled")
                }
            }
        })
        // The description text is set after the observer is registered.
        binding.onboardingTutorialDesc.setText(R.string.onboarding_ap_connecting_description)
    }

    override fun screenName() = ScreenName.SdbOnboardingConnectToAccessPoint(this::class.java.simpleName)
}
