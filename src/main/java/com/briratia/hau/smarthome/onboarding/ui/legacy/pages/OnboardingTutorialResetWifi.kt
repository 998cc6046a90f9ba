/*
 * Shows the reset-Wi-Fi onboarding tutorial as a Lottie animation chosen from the display design
 * passed in as a fragment argument. In onViewCreated the bound image view receives the resource
 * from getLottieAnimationId and starts playing, in the same way as the Wi-Fi search tutorial page.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingResetTutorialBinding

class OnboardingTutorialResetWifi : Fragment(R.layout.fragment_onboarding_reset_tutorial) {

    var displayDesignId by argument<DisplayDesignId>()

    private val binding by viewBinding(FragmentOnboardingResetTutorialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animation is set first, then played, so the view never starts without a resource for
        // the current design.
        with(binding.onboardingTutorialImage) {
            setAnimation(getLottieAnimationId())
            playAnimation()
        }
    }

    /**
     * Both UNDEFINED and BASIC map to reset_wifi_basic, so an unknown design shows the basic
     * version; the when has no else, so every new DisplayDesignId value needs its own branch.
     */
    private fun getLottieAnimationId(): Int = when (displayDesignId) {
        DisplayDesignId.UNDEFINED -> R.raw.reset_wifi_basic
        DisplayDesignId.BASIC -> R.raw.reset_wifi_basic
        DisplayDesignId.ADVANCED -> R.raw.reset_wifi_advanced
    }
}
