/*
 * Shows an onboarding tutorial page as a Lottie animation about finding Wi-Fi, picked from the
 * display design passed in as a fragment argument. When the view is created, the binding exposes
 * the image view, getLottieAnimationId maps displayDesignId to a raw resource, and playback starts
 * at once.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingTutorial2Binding

class OnboardingTutorialPage2 : Fragment(R.layout.fragment_onboarding_tutorial2) {

    var displayDesignId by argument<DisplayDesignId>()

    private val binding by viewBinding(FragmentOnboardingTutorial2Binding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The resource is set before playAnimation so that playback runs the animation chosen for
        // this design.
        with(binding.onboardingTutorialImage) {
            setAnimation(getLottieAnimationId())
            playAnimation()
        }
    }

    /**
     * UNDEFINED falls back to the basic animation, so only ADVANCED gets the advanced one; since
     * this when has no else, adding a DisplayDesignId value requires a new branch here.
     */
    private fun getLottieAnimationId(): Int = when (displayDesignId) {
        DisplayDesignId.UNDEFINED -> R.raw.find_wifi_basic
        DisplayDesignId.BASIC -> R.raw.find_wifi_basic
        DisplayDesignId.ADVANCED -> R.raw.find_wifi_advanced
    }
}
