/*
 * Final onboarding page: it inflates its layout, hides the parent dialog's abort button, and makes
 * the tutorial button dismiss the parent dialog.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingFinishedBinding
import com.briratia.hau.smarthome.onboarding.ui.legacy.DismissableDialog
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingDialogFragment

class OnboardingFinished : Fragment() {
    /**
     * Held through the autoCleared delegate and set in onCreateView, so read it only while the
     * view exists.
     */
    private var binding by autoCleared<FragmentOnboardingFinishedBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val onboardingBinding = FragmentOnboardingFinishedBinding.inflate(inflater, container, false)
        binding = onboardingBinding
        // The click casts the parent without a check, so this page must be hosted inside a
        // DismissableDialog.
        onboardingBinding.onboardingTutorialButton.setOnClickListener {
            (parentFragment as DismissableDialog).dismiss()
        }

        (parentFragment as? OnboardingDialogFragment)?.hideAbortButton()

        return onboardingBinding.root
    }
}
