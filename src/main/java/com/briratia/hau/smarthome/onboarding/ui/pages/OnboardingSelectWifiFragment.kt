/*
 * Runs the Wi-Fi selection step of appliance onboarding. It reports this step to the shared
 * onboarding host and mirrors its own view model's state into a progress indicator and a network
 * list. A chosen network, or one typed into the custom dialog, goes through a dialog and is routed
 * with the onboarding params to the step that sends credentials. A failed fetch closes any open
 * dialog and routes to the error screen.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import com.briratia.hau.smarthome.core.ui.fragment.AnalyticsFragment
import com.briratia.hau.smarthome.core.view.decorator.MarginDecoration
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingSelectwifiBinding
import com.briratia.hau.smarthome.onboarding.domain.model.ApplianceNetworkConfiguration
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import com.briratia.hau.smarthome.onboarding.ui.adapters.NetworkClickListener
import com.briratia.hau.smarthome.onboarding.ui.adapters.OnboardingNetworkListAdapter
import com.briratia.hau.smarthome.onboarding.ui.dialogs.OnboardingWifiCustomDialog
import com.briratia.hau.smarthome.onboarding.ui.dialogs.OnboardingWifiPasswordDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OnboardingSelectWifiFragment : AnalyticsFragment(R.layout.fragment_onboarding_selectwifi) {

    private val args: OnboardingSelectWifiFragmentArgs by navArgs()
    private val binding: FragmentOnboardingSelectwifiBinding by viewBinding(FragmentOnboardingSelectwifiBinding::bind)
    private val router: OnboardingRouter by inject()
    internal val viewModel: OnboardingSelectWifiViewModel by viewModel()

    // Shared with the onboarding host two levels up
    private val onboardingViewModel: OnboardingViewModel by viewModels({
        // Two nested levels are required: requireParentFragment throws if either parent is
        // missing, so this fragment must sit two fragments below the host.
        requireParentFragment().requireParentFragment()
    })

    /**
     * Built lazily on first access and held by the fragment, so the same adapter instance is
     * reattached to the list whenever the view is recreated.
     */
    private val adapter: OnboardingNetworkListAdapter by lazy {
        OnboardingNetworkListAdapter(object : NetworkClickListener {
            override fun onNetworkClicked(network: WifiNetwork) {
                // Each row click opens the password dialog bound to that network.
                showPasswordDialog(network)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step is reported to the host on every view creation, so the host's current step
        // follows back navigation to this page too.
        onboardingViewModel.setCurrentStep(OnboardingStep.SELECT_WIFI)
        binding.onboardingTutorialList.adapter = adapter
        val modalWifiListMargin = requireContext().resources
            .getDimensionPixelSize(R.dimen.modal_onboarding_wifiList_margin)
        // The spacing is applied in the vertical direction using the dimension read above.
        binding.onboardingTutorialList.addItemDecoration(
            MarginDecoration(
                modalWifiListMargin,
                MarginDecoration.Direction.VERTICAL,
            )
        )

        binding.onboardingTutorialButton.setOnClickListener {
            showCustomNetworkDialog()
        }

        // Bound to the view lifecycle, so state updates stop reaching the binding once the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                OnboardingSelectWifiState.Idle -> showIdleState()
                OnboardingSelectWifiState.FetchingWifiNetworks -> showLoadingState()
                is OnboardingSelectWifiState.WifisFetched -> showLoadedState(it.networks)
                OnboardingSelectWifiState.FetchingFailed -> {
                    // Dialogs are closed before routing to the error screen so that neither stays
                    // open over it.
                    dismissWifiPasswordDialogs()
                    showErrorScreen()
                }
            }
        }
        // Hides both the spinner and the list until the observer's first state replaces this idle
        // look.
        showIdleState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from another screen, so the
        // connection check repeats each time.
        viewModel.checkConnectionToAccessPoint()
    }

    override fun screenName() = ScreenName.SdbOnboardingSelectWiFi(this::class.java.simpleName)

    private fun showIdleState() {
        binding.progress.isVisible = false
        // isInvisible keeps the list's layout space, so the screen does not shift when the list
        // appears.
        binding.onboardingTutorialList.isInvisible = true
    }

    private fun showLoadingState() {
        binding.progress.isVisible = true
        binding.onboardingTutorialList.isInvisible = true
    }

    private fun showLoadedState(networks: List<WifiNetwork>) {
        binding.progress.isVisible = false
        binding.onboardingTutorialList.isVisible = true
        // The adapter receives the full list on every fetch and replaces what it showed before.
        adapter.submitList(networks)
    }

    private fun showErrorScreen() {
        // The error step gets only the onboarding info and a false flag; the provisioning data is
        // not passed on.
        router.fromWifiSelection.showError(
            OnboardingErrorParams(
                args.params.info,
                false
            )
        )
    }

    private fun showCustomNetworkDialog() {
        OnboardingWifiCustomDialog.show(this) {
            // The custom dialog gives the raw security choice, which getSecurityType turns into a
            // WifiSecurityType before building the configuration.
            onConnectClickListener = { ssid, security, password ->
                router.fromWifiSelection.showSendNetworkCredentials(
                    OnboardingSendNetworkToApplianceParams(
                        info = args.params.info,
                        applianceNetworkConfiguration = ApplianceNetworkConfiguration(
                            ssid = ssid,
                            password = password,
                            security = WifiSecurityType.getSecurityType(security),
                        ),
                        provisioning = args.params.provisioning
                    )
                )
            }
        }
    }

    private fun showPasswordDialog(network: WifiNetwork) {
        OnboardingWifiPasswordDialog.show(this) {
            networkName = network.ssid
            // Only networks whose security is NONE are marked as not secure; every other type
            // counts as secure.
            secure = network.security != WifiSecurityType.NONE
            onConnectClickListener = {
                router.fromWifiSelection.showSendNetworkCredentials(
                    OnboardingSendNetworkToApplianceParams(
                        info = args.params.info,
                        applianceNetworkConfiguration = ApplianceNetworkConfiguration(
                            ssid = network.ssid,
                            password = it,
                            security = network.security,
                        ),
                        provisioning = args.params.provisioning,
                    )
                )
            }
        }
    }

    /**
     * Both dialog types are dismissed because either one may be showing when a fetch fails.
     */
    private fun dismissWifiPasswordDialogs() {
        OnboardingWifiCustomDialog.dismiss(this)
        OnboardingWifiPasswordDialog.dismiss(this)
    }
}
