/*
 * Runs a device's onboarding flow inside a nested navigation host whose start page depends on the
 * onboarding mode, and hands both the outer and the nested nav controllers to a shared router. The
 * fragment observes the view model's state: an aborted state quits through the router, and any
 * other state updates a page indicator that ignores touches and shows or hides the close button.
 * The close button and back presses both open a confirmation dialog. Confirming it shows progress
 * and asks the view model to abort. A start analytics event is sent when the view is created, and
 * an end event reporting whether onboarding finished is sent when the fragment is destroyed.
 */
package com.briratia.hau.smarthome.onboarding.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingMode
import com.briratia.hau.smarthome.onboarding.ui.injection.injectOnboardingFeatures
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialInsertConnectivityModuleFragmentArgs
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialInsertConnectivityModuleParams
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialResetWifiFragmentArgs
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialResetWifiParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.briratia.hau.smarthome.core.R as BriratiaR

class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding) {

    /**
     * Runs at construction, before the lazily resolved router and viewModel below are first
     * accessed.
     */
    init {
        injectOnboardingFeatures()
    }

    private val args: OnboardingFragmentArgs by navArgs()

    private val binding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)

    private val router: OnboardingRouter by inject()

    /**
     * The view model receives the device info from the navigation arguments as its construction
     * parameter.
     */
    internal val viewModel: OnboardingViewModel by viewModel {
        parametersOf(args.params.info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wires the nested graph and both router controllers before the state observer is
        // attached, so a state delivered right away finds the router already set up.
        initNavigation()
        binding.onboardingClose.setOnClickListener {
            showAbortDialog()
        }
        // Tied to this fragment's view lifecycle, so back presses open the abort dialog only while
        // the view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showAbortDialog()
        }
        observeOnboardingState()

        sendAnalyticsEvent(createOnboardingStartedEvent())
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume rather than once, so the access point connection is revalidated
        // whenever the user returns to this screen.
        viewModel.validateConnectionToAccessPoint()
    }

    override fun screenName(): ScreenName.SdbOnboarding {
        return ScreenName.SdbOnboarding(javaClass.simpleName)
    }

    override fun onDestroy() {
        sendAnalyticsEvent(createOnboardingEndedEvent())
        super.onDestroy()
    }

    private fun initNavigation() {
        val navController =
            (childFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment).findNavController()
        val navHostGraph: NavGraph =
            navController.navInflater.inflate(R.navigation.onboarding_sub_nav_graph)

        // FIRST_ONBOARDING starts at the connectivity-module tutorial and any other mode starts at
        // the Wi-Fi reset tutorial. Each start page gets the same info wrapped in its own params
        // type and bundle.
        if (args.params.info.onboardingMode == OnboardingMode.FIRST_ONBOARDING) {
            navHostGraph.setStartDestination(R.id.onboardingTutorialInsertConnectivityModuleFragment)
            navController.setGraph(
                navHostGraph,
                OnboardingTutorialInsertConnectivityModuleFragmentArgs(
                    OnboardingTutorialInsertConnectivityModuleParams(args.params.info)
                ).toBundle()
            )
        } else {
            navHostGraph.setStartDestination(R.id.onboardingTutorialResetWifiFragment)
            navController.setGraph(
                navHostGraph,
                OnboardingTutorialResetWifiFragmentArgs(
                    OnboardingTutorialResetWifiParams(args.params.info)
                ).toBundle()
            )
        }

        // The main router drives this fragment's own controller and the nested router drives the
        // child graph just set. Both are reassigned each time the view is created.
        router.mainRouter.navController = findNavController()
        router.nestedRouter.navController = navController
    }

    private fun observeOnboardingState() {
        // An aborted state ends the flow and skips the indicator and close-button updates.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.isAborted) {
                router.quitOnboarding()
            } else {
                updatePageIndicator(state)
                updateCancelableState(state.isCancelable)
            }
        }
    }

    private fun updatePageIndicator(state: OnboardingState) {
        val tabLayout = binding.onboardingTabLayout
        tabLayout.isVisible = state.isPageIndicatorVisible
        if (!state.isPageIndicatorVisible) return

        // If the tab count already matches, only the selection moves. Otherwise tabs are appended.
        // For example, 0 existing tabs with a pageIndicatorCount of 4 adds 4 unselected tabs, and
        // the tab at currentPage is then selected.
        if (tabLayout.tabCount == state.pageIndicatorCount) {
            tabLayout.selectTab(tabLayout.getTabAt(state.currentPage))
            return
        }

        repeat(state.pageIndicatorCount) {
            tabLayout.addTab(tabLayout.newTab(), false)
        }

        // The tabs only indicate the current page and must not react to touches
        tabLayout.touchables.forEach { it.isEnabled = false }
        tabLayout.selectTab(tabLayout.getTabAt(state.currentPage))
    }

    private fun updateCancelableState(isCancelable: Boolean) {
        binding.onboardingClose.isVisible = isCancelable
    }

    private fun showAbortDialog() {
        // Title and description are chosen per mode. As when expressions these must be exhaustive,
        // so the two branches cover every OnboardingMode value.
        val title = when (args.params.info.onboardingMode) {
            OnboardingMode.FIRST_ONBOARDING -> R.string.onboarding_general_abortdialog_title
            OnboardingMode.CHANGE_CREDENTIALS -> R.string.onboarding_general_abortchangedialog_title
        }
        val description = when (args.params.info.onboardingMode) {
            OnboardingMode.FIRST_ONBOARDING -> R.string.onboarding_general_abortdialog_description
            OnboardingMode.CHANGE_CREDENTIALS -> R.string.onboarding_general_abortchangedialog_description
        }

        val dialog = PositiveNegativeRoundedAlertDialog.newInstance(
            title,
            description,
            BriratiaR.string.general_dialog_yes,
            BriratiaR.string.general_dialog_no
        )

        // Progress is shown on the nested page before the dialog closes and abort is requested.
        // Leaving the flow is left to the state observer once the view model reports isAborted.
        dialog.onPositiveClick = View.OnClickListener {
            router.nestedRouter.showProgress()
            dialog.dismiss()
            viewModel.abort()
        }
        dialog.onNegativeClick = View.OnClickListener {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "AbortDialog")
    }

    private fun createOnboardingStartedEvent(): AnalyticsEvent {
        return if (args.params.info.onboardingMode == OnboardingMode.FIRST_ONBOARDING) {
            AnalyticsEvent.onboardingStart(args.params.info.serialNumber)
        } else {
            AnalyticsEvent.settingsChangeWifiStart(args.params.info.serialNumber)
        }
    }

    /**
     * Runs from onDestroy, so isOnboardingFinished is read at teardown to record whether the flow
     * completed.
     */
    private fun createOnboardingEndedEvent(): AnalyticsEvent {
        return if (args.params.info.onboardingMode == OnboardingMode.FIRST_ONBOARDING) {
            AnalyticsEvent.onboardingEnd(
                args.params.info.serialNumber,
                viewModel.isOnboardingFinished()
            )
        } else {
            AnalyticsEvent.settingsChangeWifiEnd(
                args.params.info.serialNumber,
                viewModel.isOnboardingFinished()
            )
        }
    }
}
