/*
 * Asks for the missing runtime permissions during onboarding and sends the user to the next screen
 * based on the result. If the view model says to ask at once, the request starts in onCreate and
 * the tutorial image and button are hidden. Otherwise the tutorial button starts the request. When
 * the request returns, the result handler reads the provisioning data from the shared onboarding
 * view model, the permission results and the navigation args, and picks one of three routes.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingPermissionsBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingPermissionFragment :
    AnalyticsFragment(R.layout.fragment_onboarding_permissions) {

    private val args: OnboardingPermissionFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentOnboardingPermissionsBinding::bind)
    private val router by inject<OnboardingRouter>()

    internal val viewModel by viewModel<OnboardingPermissionViewModel>()
    /**
     * Scoped to the grandparent fragment so that every page shares its onboarding state; this
     * throws if the fragment is not nested two levels deep.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Registered during construction, because AndroidX only allows result launchers to be
     * registered before the fragment is created.
     */
    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val provisioning = onboardingViewModel.provisioning
        when {
            // Checked before the grant results, so missing provisioning data leads to loading it
            // whether or not permissions were granted.
            provisioning == null -> router.fromPermissions.showLoadProvisioningData(
                OnboardingLoadProvisioningFragmentParams(info = args.params.info)
            )

            // all returns true on an empty map, so an empty result counts as fully granted.
            it.values.all { isGranted -> isGranted } -> router.fromPermissions.showConnectToAccessPoint(
                OnboardingConnectToAccessPointParams(
                    info = args.params.info,
                    provisioning = provisioning
                )
            )

            else -> {
                // Reached when at least one permission was denied; the flow continues with the
                // manual connection route.
                Log.w("Permissions were denied")
                router.fromPermissions.showConnectManuallyToAccessPoint(
                    OnboardingConnectManuallyToAccessPointParams(
                        info = args.params.info,
                        provisioning = provisioning
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Computed before any request is launched, so it reflects earlier denials and not the
        // outcome of this request.
        viewModel.setShouldShowRationale(isShouldShowRequestPermissionRationale())
        if (viewModel.isRequestPermissionsImmediate) {
            // The system dialog can appear before the view exists; onViewCreated then hides the
            // tutorial.
            requestPermissions.launch(viewModel.missingPermissions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the view is recreated.
        onboardingViewModel.setCurrentStep(OnboardingStep.REQUEST_PERMISSIONS)

        if (viewModel.isRequestPermissionsImmediate) {
            // isInvisible keeps the image's layout space, while isGone removes the button from the
            // layout.
            binding.onboardingTutorialImage.isInvisible = true
            binding.onboardingTutorialButton.isGone = true
        } else {
            explainPermission()
        }
    }

    /**
     * True if at least one missing permission needs a rationale; an empty missing list gives
     * false.
     */
    private fun isShouldShowRequestPermissionRationale(): Boolean =
        viewModel.missingPermissions.any {
            requireActivity().shouldShowRequestPermissionRationale(it)
        }

    private fun explainPermission() {
        // Each tap marks the permissions as explained before the request is launched again.
        binding.onboardingTutorialButton.setOnClickListener {
            viewModel.setPermissionsExplained()
            requestPermissions.launch(viewModel.missingPermissions)
        }
    }

    override fun screenName(): ScreenName.SdbOnboardingPermissions = ScreenName.SdbOnboardingPermissions(
        screenClass = javaClass.simpleName
    )
}
