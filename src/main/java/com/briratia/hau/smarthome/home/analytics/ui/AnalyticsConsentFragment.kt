/*
 * Shows the analytics consent screen, which the user leaves only by accepting or declining.
 * Dependencies are injected at construction, back presses are swallowed while the fragment lives,
 * and once the view exists the router gets the nav controller. Either button records the choice
 * through the view model, then asks the router to leave, with the isLoginFlow argument picking
 * forward or back.
 */
package com.briratia.hau.smarthome.home.analytics.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.home.databinding.FragmentAnalyticsConsentBinding
import com.briratia.hau.smarthome.home.injection.injectAnalyticsConsentFeatures
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AnalyticsConsentFragment : BaseFragment() {

    /**
     * Runs during construction, ahead of the first read of the lazily resolved view model and
     * router below.
     */
    init {
        injectAnalyticsConsentFeatures()
    }

    private val viewModel: AnalyticsConsentViewModel by viewModel()
    private var binding by autoCleared<FragmentAnalyticsConsentBinding>()
    private val router: AnalyticsConsentRouter by lifecycleScope.inject()
    private val args: AnalyticsConsentFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so back presses are consumed only while it is
        // active, leaving the two buttons as the way out.
        val onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            Log.d("Back button is disabled!")
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnalyticsConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        // Set before the click listeners are attached, so presentHome always has a controller to
        // navigate with.
        router.navController = findNavController()

        binding.acceptButton.setOnClickListener {
            handleButtonClick(true)
        }
        binding.declineButton.setOnClickListener {
            handleButtonClick(false)
        }
    }

    override fun screenName(): ScreenName.AnalyticsConsent = ScreenName.AnalyticsConsent(javaClass.simpleName)

    /**
     * Stores the choice first, then navigates, so the status is recorded even though the screen is
     * left right after.
     */
    private fun handleButtonClick(isAccepted: Boolean) {
        viewModel.setAnalyticsStatus(isAccepted)
        router.presentHome(args.isLoginFlow)
    }
}
