/*
 * Shows the onboarding failure page, titled either for a timeout or for a failed connection. One
 * button restarts the flow and the other aborts it. Both buttons act on the view model of the
 * parent fragment, which is fetched in onCreateView so it is ready before onViewCreated wires the
 * listeners.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingErrorBinding
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OnboardingError : Fragment() {

    internal var timeout by argument<Boolean>()
    private var binding by autoCleared<FragmentOnboardingErrorBinding>()
    private lateinit var vm: OnboardingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentOnboardingErrorBinding.inflate(inflater, container, false)
        // Scoped to the parent fragment rather than this page, so pages hosted by the same parent
        // resolve one shared view model instance.
        vm = requireParentFragment().getViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timeout flag selects both the title and whether the help link is shown.
        binding.onboardingTutorialTitle.setText(
            if (timeout) {
                R.string.onboarding_failure_connectiontimeout_title
            } else {
                R.string.onboarding_failure_connectionfailed_title
            }
        )
        // INVISIBLE rather than GONE keeps the link's space, so the layout does not shift between
        // the two cases.
        binding.onboardingTutorialLink.visibility = if (timeout) View.VISIBLE else View.INVISIBLE
        binding.onboardingTutorialButton.setOnClickListener {
            vm.restart()
        }
        binding.onboardingTutorialButton2.setOnClickListener {
            vm.abort()
        }
    }

    companion object {
        /**
         * Callers set timeout inside the lambda, which runs on the new fragment before it is
         * returned.
         */
        fun newInstance(args: OnboardingError.() -> Unit) = OnboardingError().apply {
            args.invoke(this)
        }
    }
}
