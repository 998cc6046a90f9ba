/*
 * Shows the progress and failure screens while an appliance is sent WiFi network credentials,
 * reconnected and checked for status. The fragment builds its own view model from the navigation
 * arguments and observes its state, and updateState turns each state into a description text, text
 * color, button row and animation segment. Failure states show two buttons: the first acts
 * according to the current state, and the second always quits onboarding. Opening the WiFi
 * settings sets a flag, so the next onResume runs one reconnect. The Finished state hands control
 * to the router's finish screen.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingSendcredentialsBinding
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Onboarding fragment for configuring the WiFi network of an appliance after
 * it was prepared for onboarding.
 */
class OnboardingSendNetworkToApplianceFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_sendcredentials) {

    private val args: OnboardingSendNetworkToApplianceFragmentArgs by navArgs()

    private val binding: FragmentOnboardingSendcredentialsBinding
            by viewBinding { FragmentOnboardingSendcredentialsBinding.bind(it) }

    private val router: OnboardingRouter by inject()

    /**
     * The three arguments are passed by position in the order info, network configuration,
     * provisioning, so the view model's Koin definition must take them in that order.
     */
    internal val viewModel: OnboardingSendNetworkToApplianceViewModel by viewModel {
        parametersOf(
            args.params.info,
            args.params.applianceNetworkConfiguration,
            args.params.provisioning
        )
    }

    /**
     * This view model is shared with the grandparent fragment, and requireParentFragment throws
     * IllegalStateException unless this fragment is nested two levels deep.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onboardingViewModel.hidePageIndicator()

        val image = binding.onboardingTutorialImage
        // The animation loops forever, and animate limits which frame segment is looped.
        image.repeatCount = LottieDrawable.INFINITE
        binding.onboardingTutorialButton.apply {
            // The state is read when the button is clicked, not when the listener is set, so one
            // listener serves every failure state.
            setOnClickListener { handlePrimaryErrorButtonClick() }
        }
        binding.onboardingTutorialButton2.apply {
            setOnClickListener { router.quitOnboarding() }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            updateState(it)
        }

        // LiveData waits until the view lifecycle is started before it delivers a value, so this
        // call sets the first look of the screen, and the first observed state then replaces it.
        showSendingCredentialsState()
    }

    /**
     * Set only when the user is sent to the WiFi settings from the reconnect error, and read in
     * onResume.
     */
    private var shouldRetryOnResume = false

    override fun onResume() {
        super.onResume()
        if (shouldRetryOnResume) {
            // The flag is cleared before reconnecting, so later resumes, such as returning from
            // the background, do not start another reconnect.
            shouldRetryOnResume = false
            viewModel.reconnect()
        }
    }

    override fun screenName(): ScreenName.SdbOnboardingSendNetworkInfo {
        return ScreenName.SdbOnboardingSendNetworkInfo(javaClass.simpleName)
    }

    private fun handlePrimaryErrorButtonClick() {
        // A null value or any state that is not an error falls through to else, so the click is
        // ignored.
        when (viewModel.state.value) {
            OnboardingSendNetworkToApplianceState.SendingCredentials.Error -> {
                // The view model is disconnected before the router restarts onboarding with the
                // same info.
                viewModel.disconnectFromAccessPoint()
                router.restartOnboarding(args.params.info)
            }
            OnboardingSendNetworkToApplianceState.Reconnecting.Error -> {
                // Reconnecting is left to onResume, because the fragment is paused while the
                // settings screen is in front.
                shouldRetryOnResume = true // on resume, do actual retry: try a new connection
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            OnboardingSendNetworkToApplianceState.CheckingStatus.Error -> {
                viewModel.disconnectFromAccessPoint()
                router.restartOnboarding(args.params.info)
            }
            else -> Unit
        }
    }

    /**
     * Idle and Sending share one screen, and each error state shows its own text, buttons and
     * animation.
     */
    private fun updateState(state: OnboardingSendNetworkToApplianceState) {
        when (state) {
            OnboardingSendNetworkToApplianceState.SendingCredentials.Idle,
            OnboardingSendNetworkToApplianceState.SendingCredentials.Sending -> {
                showSendingCredentialsState()
            }
            OnboardingSendNetworkToApplianceState.SendingCredentials.Error -> {
                showSendingCredentialsFailedState()
            }
            OnboardingSendNetworkToApplianceState.Reconnecting.Connecting -> {
                showReconnectingState()
            }
            OnboardingSendNetworkToApplianceState.Reconnecting.Error -> {
                showReconnectingFailedState()
            }
            OnboardingSendNetworkToApplianceState.CheckingStatus.Checking -> {
                showCheckingState()
            }
            OnboardingSendNetworkToApplianceState.CheckingStatus.Error -> {
                showCheckingFailedState()
            }
            OnboardingSendNetworkToApplianceState.Finished -> {
                navigateToFinishScreen()
            }
        }
    }

    private fun showSendingCredentialsState() {
        binding.onboardingTutorialButtons.visibility = View.GONE
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.colorPrimary, null))
        binding.onboardingTutorialDesc.text =
            getString(R.string.onboarding_credentials_label_sendwifi)
        animate(SendNetworkToApplianceAnimations.SENDING_CREDENTIALS)
    }

    private fun showSendingCredentialsFailedState() {
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.textErrorColor, null))
        binding.onboardingTutorialDesc.text =
            getString(R.string.onboarding_credentials_sendwifi_failure)

        binding.onboardingTutorialButtons.visibility = View.VISIBLE

        binding.onboardingTutorialButton.text =
            getString(R.string.onboarding_failure_button_reset)
        binding.onboardingTutorialButton2.text =
            getString(R.string.onboarding_success_button_dashboard)

        animate(SendNetworkToApplianceAnimations.SENDING_ERROR)
    }

    private fun showReconnectingState() {
        binding.onboardingTutorialButtons.visibility = View.GONE
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.colorPrimary, null))
        binding.onboardingTutorialDesc.text =
            getString(R.string.onboarding_credentials_label_connectivity)
        animate(SendNetworkToApplianceAnimations.RECONNECT)
        // The disconnect runs every time this state is rendered, including when the state is
        // delivered again after the view is recreated.
        viewModel.disconnectFromAccessPoint()
    }

    private fun showReconnectingFailedState() {
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.textErrorColor, null))
        binding.onboardingTutorialDesc.text =
            getString(R.string.onboarding_credentials_connectivity_failure)

        binding.onboardingTutorialButtons.visibility = View.VISIBLE

        binding.onboardingTutorialButton.text =
            getString(R.string.onboarding_failure_button_wifisettings)
        binding.onboardingTutorialButton2.text =
            getString(R.string.onboarding_success_button_dashboard)
        animate(SendNetworkToApplianceAnimations.NO_CONNECTION)
    }

    private fun showCheckingState() {
        binding.onboardingTutorialButtons.visibility = View.GONE
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.colorPrimary, null))
        binding.onboardingTutorialDesc.text =
            getString(R.string.onboarding_credentials_label_applianceconnectivity)
        animate(SendNetworkToApplianceAnimations.CHECK_STATUS)
    }

    private fun showCheckingFailedState() {
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.textErrorColor, null))
        binding.onboardingTutorialDesc.text =
            getString(R.string.onboarding_credentials_applianceconnectivity_failure)

        binding.onboardingTutorialButtons.visibility = View.VISIBLE

        // The Reset label matches the sending failure, and handlePrimaryErrorButtonClick also
        // disconnects and restarts for this state.
        binding.onboardingTutorialButton.text = getString(R.string.onboarding_failure_button_reset)
        // Only the label differs from the other error states, and the click still calls
        // router.quitOnboarding.
        binding.onboardingTutorialButton2.text = getString(R.string.onboarding_failure_button_abort)
        animate(SendNetworkToApplianceAnimations.CHECK_STATUS_FAILED)
    }

    private fun navigateToFinishScreen() {
        router.fromSendNetworkCredentials.showFinishScreen()
    }

    /**
     * Any running playback is cancelled first, so the new segment starts cleanly instead of
     * finishing the old loop.
     */
    private fun animate(animation: SendNetworkToApplianceAnimation) {
        val min = animation.from
        val max = animation.to
        val view = binding.onboardingTutorialImage.apply { cancelAnimation() }
        // With from = 30 and to = 90, frames 30 through 90 loop, and the true argument makes 90
        // inclusive. With from = null, playback starts at frame 0.
        if (min != null) {
            view.setMinAndMaxFrame(min, max, true)
        } else {
            // The minimum is reset to 0 explicitly, because a previous call to setMinAndMaxFrame
            // may have left a higher minimum.
            view.setMinFrame(0)
            view.setMaxFrame(max)
        }
        view.playAnimation()
    }
}
