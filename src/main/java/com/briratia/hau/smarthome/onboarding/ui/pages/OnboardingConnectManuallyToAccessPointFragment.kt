/*
 * Shows the manual step for joining the appliance's access point: the text names the network to
 * join, highlighted, and a button opens the system Wi-Fi settings. The screen tracks whether the
 * user has left it and come back; onPause sets a flag and a later onResume hands the same device
 * info and provisioning data to the verify-connection screen through the router. Arguments come
 * from the navigation bundle, and the onboarding view model is shared with the fragment two levels
 * up.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingManualconnectBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.getKoin
import kotlin.LazyThreadSafetyMode

class OnboardingConnectManuallyToAccessPointFragment : AnalyticsFragment(R.layout.fragment_onboarding_manualconnect) {

    companion object {
        private const val SPAN_SIZE = 1.4f
    }

    private val args by navArgs<OnboardingConnectManuallyToAccessPointFragmentArgs>()
    private val binding by viewBinding(FragmentOnboardingManualconnectBinding::bind)
    private val router by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<OnboardingRouter>() }
    /**
     * Owned by the grandparent fragment, so the step set here is seen by every screen sharing that
     * host; requireParentFragment throws if either parent is absent.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )

    // Set once the user has left the screen (e.g. to the Wi-Fi settings) so that coming back continues
    private var navigateToVerifyConnectionScreen: Boolean = false

    override fun screenName() =
        ScreenName.SdbOnboardingManualConnect(this.javaClass.simpleName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view starts over, so its first resume stays here even if the fragment had
        // been paused before.
        navigateToVerifyConnectionScreen = false
        // Runs on each new view, so returning to this screen marks this step as current again.
        onboardingViewModel.setCurrentStep(OnboardingStep.CONNECT_TO_APPLIANCE)

        decorateText(args.params.info.ssid.value)
        binding.onboardingTutorialButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }
    }

    /**
     * The flag is only set by onPause, so the first resume stays on this screen. Any later resume
     * of the same view navigates, whatever caused the pause.
     */
    override fun onResume() {
        super.onResume()
        if (navigateToVerifyConnectionScreen) {
            router.fromManualConnection.showVerifyConnection(
                OnboardingVerifyConnectionParams(
                    info = args.params.info,
                    provisioning = args.params.provisioning
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        navigateToVerifyConnectionScreen = true
    }

    private fun decorateText(ssid: String) {
        val template = getString(R.string.onboarding_ap_manual_description)
        // Index of the placeholder in the raw template; after formatting, the SSID starts at this
        // same index because nothing before it changes length.
        val firstAppearanceParameter = template.indexOf('%')
        val message = String.format(template, ssid)

        val spannableString = SpannableString(message)

        // Only a placeholder at index 1 or later is styled; otherwise the text is shown plain.
        // Example: template "Join %1$s now" puts '%' at 5, SSID "Home" gives spans 5 to 9.
        if (firstAppearanceParameter > 0) {
            spannableString.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.onboarding_linkColor)),
                firstAppearanceParameter,
                firstAppearanceParameter + ssid.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                RelativeSizeSpan(SPAN_SIZE),
                firstAppearanceParameter,
                firstAppearanceParameter + ssid.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        binding.onboardingTutorialDesc.text = spannableString
    }
}
