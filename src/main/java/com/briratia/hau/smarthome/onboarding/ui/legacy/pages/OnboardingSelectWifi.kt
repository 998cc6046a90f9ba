/*
 * Lists the Wi-Fi networks the onboarding view model finds and passes the user's chosen network
 * and password back to that view model. The view model is taken from the parent fragment in
 * onCreateView, so onViewCreated can start a scan and observe both the network list and the
 * onboarding state. A tap on a network or on the join-other button opens a dialog, which is stored
 * in one field so it can be dismissed when onboarding finishes.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import com.briratia.hau.smarthome.core.view.decorator.MarginDecoration
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingSelectwifiBinding
import com.briratia.hau.smarthome.onboarding.ui.adapters.NetworkClickListener
import com.briratia.hau.smarthome.onboarding.ui.adapters.OnboardingNetworkListAdapter
import com.briratia.hau.smarthome.onboarding.ui.dialogs.OnboardingWifiCustomDialog
import com.briratia.hau.smarthome.onboarding.ui.dialogs.OnboardingWifiPasswordDialog
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OnboardingSelectWifi : Fragment(), NetworkClickListener {

    private var binding by autoCleared<FragmentOnboardingSelectwifiBinding>()
    private lateinit var vm: OnboardingViewModel

    /**
     * Created once per fragment instance, so it is reused if the view is recreated; it gets this
     * fragment as its click listener, which routes taps to onNetworkClicked.
     */
    private val adapter: OnboardingNetworkListAdapter by lazy {
        OnboardingNetworkListAdapter(this)
    }

    /**
     * Only the most recently shown dialog is kept; each new click overwrites it.
     */
    private lateinit var dialog: DialogFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingSelectwifiBinding.inflate(inflater, container, false)
        binding.onboardingTutorialList.adapter = adapter
        binding.onboardingTutorialList.addItemDecoration(
            MarginDecoration(
                requireContext().resources.getDimensionPixelSize(R.dimen.modal_onboarding_wifiList_margin),
                MarginDecoration.Direction.VERTICAL
            )
        )
        binding.onboardingTutorialButton.setOnClickListener { onJoinOtherNetworkButtonClicked() }
        // This must run before onViewCreated, which reads vm. The view model is scoped to the
        // parent, so every page of the parent sees the same state.
        vm = requireParentFragment().getViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("onViewCreated")

        // The scan starts only on a fresh creation while in FetchWifi, so a restore from saved
        // state does not start another fetch.
        if (savedInstanceState == null && vm.stateLiveData.value == OnboardingStateMachine.State.FetchWifi) {
            vm.fetchWifiNetworks()
        }

        vm.networkListLiveData.observe(
            viewLifecycleOwner
        ) { networks ->
            adapter.submitList(networks)
        }

        // Close the open network dialog once onboarding has finished
        vm.stateLiveData.observe(
            viewLifecycleOwner
        ) {
            // The isInitialized check is needed because dialog is lateinit and stays unset until a
            // click; reading it earlier would throw.
            if (it is OnboardingStateMachine.State.Finished && ::dialog.isInitialized) {
                dialog.dismiss()
            }
        }

    }

    private fun onJoinOtherNetworkButtonClicked() {
        // The custom dialog returns security in raw form, which getSecurityType converts before it
        // is sent.
        dialog = OnboardingWifiCustomDialog.show(this) {
            onConnectClickListener = { ssid, security, password ->
                vm.sendNetworkDetails(ssid, password, WifiSecurityType.getSecurityType(security))
            }
        }
    }

    override fun onNetworkClicked(network: WifiNetwork) {
        dialog = OnboardingWifiPasswordDialog.show(this) {
            networkName = network.ssid
            // secure is false only for networks whose security is NONE. The scanned security type
            // is sent with the password unchanged.
            secure = network.security != WifiSecurityType.NONE
            onConnectClickListener = { password ->
                vm.sendNetworkDetails(network.ssid, password, network.security)
            }
        }
    }

}
