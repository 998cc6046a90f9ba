/*
 * Shows the first onboarding tutorial page by inflating its layout through view binding, with no
 * further logic.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingTutorial1Binding

class OnboardingTutorialPage1 : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned root itself.
        val binding = FragmentOnboardingTutorial1Binding.inflate(inflater, container, false)
        return binding.root
    }
}
