/*
 * Shows instructions for joining the device's Wi-Fi network by hand. The network name is
 * highlighted in color and size inside the description, and a button opens the system Wi-Fi
 * settings. The caller must set ssid through newInstance before the view is created, because
 * decorateText reads it while onCreateView builds the view.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingManualconnectBinding

class OnboardingConnectManually : Fragment() {

    internal var ssid by argument<String>()
    private var binding by autoCleared<FragmentOnboardingManualconnectBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingManualconnectBinding.inflate(inflater, container, false)
        // Runs after binding is assigned, since decorateText writes into the description view.
        decorateText()
        binding.onboardingTutorialButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        return binding.root
    }

    private fun decorateText() {
        val text = getString(R.string.onboarding_ap_manual_description)
        // The placeholder position is found in the unformatted string. Text before the placeholder
        // is unchanged by formatting, so the SSID starts at the same index afterwards. For
        // example, "Join %1$s now" has '%' at 5, formats to "Join Home now", and the span covers 5
        // to 9, the word Home.
        val ssidStart = text.indexOf('%')
        val textWithSSID = String.format(text, ssid)
        val ssidSpannable = SpannableString(textWithSSID).apply {
            // A result of -1 (no placeholder) skips styling, and so does a placeholder at index 0.
            if (ssidStart > 0) {
                setSpan(
                    ForegroundColorSpan(requireContext().getColor(R.color.onboarding_linkColor)),
                    ssidStart,
                    ssidStart + ssid.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(SPAN_SIZE),
                    ssidStart,
                    ssidStart + ssid.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        binding.onboardingTutorialDesc.text = ssidSpannable
    }

    companion object {

        /**
         * Relative text size: the SSID is drawn at 1.4 times the surrounding text size.
         */
        private const val SPAN_SIZE = 1.4f

        /**
         * The lambda runs on the new fragment, so callers assign arguments such as ssid inside it.
         */
        fun newInstance(args: OnboardingConnectManually.() -> Unit) = OnboardingConnectManually().apply {
            args.invoke(this)
        }
    }

}
