/*
 * Shows a loading panel while the shared onboarding view model loads provisioning data, and
 * switches to an error panel with retry and abort buttons when loading fails. When the data
 * arrives, it routes to the automatic or the manual access-point connection page, depending on a
 * permission check. Loading state lives in OnboardingViewModel, which is owned by the grandparent
 * fragment, so this page only reacts to states that the host publishes. Binding-dependent setup
 * runs in onViewCreated because the views exist only from that point.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingLoadProvisioningBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import com.briratia.hau.smarthome.onboarding.ui.LoadProvisioningDataState
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OnboardingLoadProvisioningFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_load_provisioning) {

    /**
     * Carries params.info, which is forwarded unchanged to whichever connection page comes next.
     */
    private val args: OnboardingLoadProvisioningFragmentArgs by navArgs()

    // Shared with the onboarding host two levels up the fragment hierarchy
    private val onboardingViewModel: OnboardingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    /**
     * Resolved through Koin and used here only to decide between the two connection routes.
     */
    internal val viewModel: OnboardingLoadProvisioningViewModel by viewModel()
    private val router: OnboardingRouter by inject()
    private val binding by viewBinding(FragmentOnboardingLoadProvisioningBinding::bind)

    override fun screenName() = ScreenName.SdbLoadProvisioning(this::class.java.simpleName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is recreated, so the host's step indicator follows this page
        // whenever it is shown again.
        onboardingViewModel.setCurrentStep(OnboardingStep.CONNECT_TO_APPLIANCE)
        // Bound to viewLifecycleOwner so that the observer stops when the view is destroyed, not
        // when the fragment is.
        onboardingViewModel.provisioningState.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                // Initial and Loading look the same, because both mean the data is not yet
                // available.
                LoadProvisioningDataState.Initial -> showLoadingState()

                LoadProvisioningDataState.Loading -> showLoadingState()

                is LoadProvisioningDataState.Loaded -> {
                    // Navigation happens only from the Loaded state, and the loaded provisioning
                    // data is passed on to the next page.
                    navigateToNextPage(state.provisioning)
                }

                LoadProvisioningDataState.Error -> {
                    showErrorState()
                }
            }
        }
        initUi()
        showLoadingState()
    }

    private fun initUi() {
        // INVISIBLE, unlike GONE, keeps the layout space of the hidden title and description.
        binding.loading.onboardingTutorialTitle.visibility = View.INVISIBLE
        binding.loading.onboardingTutorialDesc.visibility = View.INVISIBLE
        binding.error.onboardingTutorialButton.text =
            getString(R.string.onboarding_failure_button_retry)
        // Retry asks the shared view model to load again, and the resulting states come back
        // through the observer above.
        binding.error.onboardingTutorialButton.setOnClickListener {
            onboardingViewModel.loadProvisioningData()
        }
        binding.error.onboardingTutorialButton2.text =
            getString(R.string.onboarding_failure_button_abort)
        binding.error.onboardingTutorialButton2.setOnClickListener {
            router.quitOnboarding()
        }
        // GONE removes the link and its layout space from the error panel.
        binding.error.onboardingTutorialLink.visibility = View.GONE
        binding.error.onboardingTutorialTitle.text =
            getString(R.string.onboarding_failure_connectionfailed_title)
    }

    /**
     * showLoadingState and showErrorState always leave exactly one of the two panels visible.
     */
    private fun showLoadingState() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
    }

    private fun showErrorState() {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
    }

    private fun navigateToNextPage(provisioning: Provisioning) {
        // Both branches pass the same info and provisioning, and only the destination page
        // differs.
        if (viewModel.arePermissionsGranted()) {
            router.fromLoadProvisioning.showConnectToAccessPoint(
                params = OnboardingConnectToAccessPointParams(args.params.info, provisioning)
            )
        } else {
            router.fromLoadProvisioning.showConnectManuallyToAccessPoint(
                params = OnboardingConnectManuallyToAccessPointParams(
                    args.params.info, provisioning
                )
            )
        }
    }
}
