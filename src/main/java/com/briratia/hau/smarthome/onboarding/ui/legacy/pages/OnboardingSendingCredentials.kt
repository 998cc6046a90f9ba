/*
 * Drives the animated progress page of the credential-sending onboarding step from the view
 * model's state stream. Each state emitted by stateLiveData is mapped to a description text and a
 * pair of Lottie marker names, which the file-level play function turns into a frame range. Error
 * states instead pick the failure segment of the step recorded in prevState and show the buttons.
 * When the user is sent to Wi-Fi settings, shouldRetry is set and kept through saved state, so
 * that onResume calls vm.reconnect once on return.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingSendcredentialsBinding
import com.briratia.hau.smarthome.onboarding.ui.legacy.DismissableDialog
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class OnboardingSendingCredentials : Fragment() {

    private var binding : FragmentOnboardingSendcredentialsBinding by autoCleared()
    private lateinit var vm : OnboardingViewModel

    /**
     * Set only by the no-connection button and cleared in onResume; restored in onCreateView,
     * where the current value is the default if the key is absent.
     */
    private var shouldRetry = false
    /**
     * Last state handled by observeState; null until the first emission, so an Error arriving
     * first shows its text but changes no animation.
     */
    private var prevState : OnboardingStateMachine.State? = null

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ) : ConstraintLayout {
        binding = FragmentOnboardingSendcredentialsBinding.inflate(inflater, container, false)
        savedInstanceState?.let { shouldRetry = it.getBoolean(retryKey, shouldRetry) }
        // Resolved against the parent fragment rather than this one, so the instance follows the
        // parent's lifetime.
        vm = requireParentFragment().getViewModel()
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        // Every segment loops until the next state replaces it.
        binding.onboardingTutorialImage.repeatCount = LottieDrawable.INFINITE

        // Bound to the view lifecycle, so the observer goes away with the view; LiveData delivers
        // the latest state again to a new view, replaying its segment.
        vm.stateLiveData.observe(this.viewLifecycleOwner, {
            observeState(it)
        })
    }

    override fun onResume() {
        super.onResume()

        if (shouldRetry) {
            // Cleared before reconnecting so a later resume does not reconnect a second time.
            shouldRetry = false
            vm.reconnect()
        }
    }

    /**
     * Save that we had retry
     */
    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        // saving, that we went to settings
        outState.putBoolean(retryKey, shouldRetry)
    }

    private fun observeState(state : OnboardingStateMachine.State) {
        Log.d("state: $state")
        val isError = state is OnboardingStateMachine.State.Error
        // Error states skip this so the red text and buttons from showError are not overwritten.
        if (!isError) {
            updateDescription(state)
        }
        if (state == OnboardingStateMachine.State.SendCredentials) {
            // A null start plays from frame 0 up to the step1end marker.
            animate(null, credentialsSent)
        } else if (state == OnboardingStateMachine.State.Reconnect) {
            animate(waitForInternetStart, waitForInternetEnd)
        } else if (state == OnboardingStateMachine.State.CheckStatus) {
            animate(checkingOnboardingStart, checkingOnboardingEnd)
        } else if (state == OnboardingStateMachine.State.Finished) {
            animate(finishedStart, finishedEnd)
        } else if (isError) {
            // show the failure animation of the step that failed
            if (prevState == OnboardingStateMachine.State.SendCredentials) {
                animate(credentialsError, credentialsError)
            } else if (prevState == OnboardingStateMachine.State.Reconnect) {
                animate(noConnection, noConnection)
            } else if (prevState == OnboardingStateMachine.State.CheckStatus) {
                animate(onboardingFailed, onboardingFailed)
            }
            // The cast holds because this branch is only reached when isError is true.
            showError((state as OnboardingStateMachine.State.Error).error)
        }
        // Recorded after handling so the next Error can tell which step failed, e.g. Reconnect
        // then Error selects error2.
        prevState = state
    }

    private fun animate(startFrame : String?, endFrame : String?) {
        play(binding.onboardingTutorialImage, startFrame, endFrame)
    }

    private fun showError(errorType : OnboardingErrorType) {
        // Types outside the three handled ones get empty texts and a button that does nothing.
        binding.onboardingTutorialButtons.visibility = View.VISIBLE

        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.textErrorColor, null))
        binding.onboardingTutorialDesc.text = getString(
            when (errorType) {
                OnboardingErrorType.SEND_FAILED -> R.string.onboarding_credentials_sendwifi_failure
                OnboardingErrorType.NO_CONNECTION -> R.string.onboarding_credentials_connectivity_failure
                OnboardingErrorType.ONBOARDING_FAILED -> R.string.onboarding_credentials_applianceconnectivity_failure
                else -> R.string.empty
            }
        )
        binding.onboardingTutorialButton.text = getString(
            when (errorType) {
                OnboardingErrorType.SEND_FAILED -> R.string.onboarding_failure_button_reset
                OnboardingErrorType.NO_CONNECTION -> R.string.onboarding_failure_button_wifisettings
                OnboardingErrorType.ONBOARDING_FAILED -> R.string.onboarding_failure_button_reset
                else -> R.string.empty
            }
        )
        binding.onboardingTutorialButton.setOnClickListener {
            when (errorType) {
                OnboardingErrorType.SEND_FAILED -> vm.restart()
                OnboardingErrorType.NO_CONNECTION -> {
                    // Set before leaving the app so onResume retries on return;
                    // onSaveInstanceState keeps it if this fragment is recreated meanwhile.
                    shouldRetry = true
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
                OnboardingErrorType.ONBOARDING_FAILED -> vm.restart()
                else -> Unit
            }
        }

        // Only the label differs by type; the click handler below dismisses the parent dialog in
        // every case.
        binding.onboardingTutorialButton2.text = if (errorType == OnboardingErrorType.NO_CONNECTION) {
            getString(R.string.onboarding_success_button_dashboard)
        } else {
            getString(R.string.onboarding_failure_button_abort)
        }

        binding.onboardingTutorialButton2.setOnClickListener {
            (parentFragment as DismissableDialog).dismiss()
        }
    }

    private fun updateDescription(state : OnboardingStateMachine.State) {
        // Resets what showError set: hides the buttons and restores the primary text color.
        binding.onboardingTutorialButtons.visibility = View.GONE
        binding.onboardingTutorialDesc.setTextColor(resources.getColor(R.color.colorPrimary, null))
        binding.onboardingTutorialDesc.text = getString(
            when {
                state == OnboardingStateMachine.State.SendCredentials -> R.string.onboarding_credentials_label_sendwifi
                state == OnboardingStateMachine.State.Reconnect -> R.string.onboarding_credentials_label_connectivity
                state == OnboardingStateMachine.State.CheckStatus -> R.string.onboarding_credentials_label_applianceconnectivity
                else -> R.string.empty
            }
        )
    }

    private companion object {
        /**
         * Bundle key for shouldRetry; the other constants are marker names in the Lottie
         * composition.
         */
        private const val retryKey = "retry"
        private const val credentialsSent = "step1end"
        private const val waitForInternetStart = "step2"
        private const val waitForInternetEnd = "step2end"
        private const val checkingOnboardingStart = "step3"
        private const val checkingOnboardingEnd = "step3end"
        private const val finishedStart = "step4"
        private const val finishedEnd = "step4end"
        private const val credentialsError = "error1"
        private const val noConnection = "error2"
        private const val onboardingFailed = "error3"
    }
}

private fun play(lottie : LottieAnimationView, startFrame : String?, endFrame : String?) {
    // Stops the running loop so the new range starts from its own first frame.
    lottie.cancelAnimation()
    if (startFrame != null && endFrame != null) {
        lottie.setMinAndMaxFrame(startFrame, endFrame, true)
    } else if (startFrame == null && endFrame != null) {
        lottie.setMinFrame(0)
        lottie.setMaxFrame(endFrame)
    } else if (startFrame != null && endFrame == null) {
        // With only a start marker, the maximum frame keeps whatever value was set before; with
        // both null the previous range is simply replayed.
        lottie.setMinFrame(startFrame)
    }
    lottie.playAnimation()
}
