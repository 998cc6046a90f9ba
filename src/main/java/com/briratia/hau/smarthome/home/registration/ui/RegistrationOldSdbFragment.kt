package com.briratia.hau.smarthome.home.registration.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.home.databinding.FragmentRegisterOldSdbBinding
import com.briratia.hau.smarthome.home.injection.injectRegistrationFeatures

import org.koin.androidx.scope.lifecycleScope

/**
 * Tells the user that the appliance needs another app to register. It offers a button that opens
 * that app's store page and a cancel button, and both leave this screen through the router.
 */
internal class RegistrationOldSdbFragment : BaseFragment() {

    // Registration modules must be loaded before the router delegate below is set up
    init {
        injectRegistrationFeatures()
    }

    /**
     * The binding is only valid between `onCreateView` and the destruction of the view.
     */
    private var binding by autoCleared<FragmentRegisterOldSdbBinding>()
    private val args by navArgs<RegistrationOldSdbFragmentArgs>()
    private val router: RegistrationOldSdbRouter by lifecycleScope.inject()
    private val playStoreLink = "https://play.google.com/store/apps/details?id=com.briratia.ldc.sdb"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterOldSdbBinding.inflate(inflater, container, false)
        binding.appliance = args.applianceInfo
        return binding.root
    }

    override fun screenName() = ScreenName.ApplianceOldSdbRegistration(javaClass.simpleName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // The router needs the controller before any button can call `goBack`.
        router.navController = findNavController()

        binding.playStoreButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(playStoreLink)
            // Limits the intent to the store app, so if that app is missing, `startActivity`
            // throws and the catch below handles it.
            intent.setPackage("com.android.vending")
            try {
                // Navigation back happens before the launch, so even when the store cannot be
                // opened and the error is only logged, the user has already left this screen.
                router.goBack()
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(e)
            }
        }

        binding.cancelButton.setOnClickListener {
            router.goBack()
        }

        // This runs on every view creation, so recreating the view sends the event again with the
        // same serial.
        sendAnalyticsEvent(AnalyticsEvent.registrationCrosslink(args.applianceInfo.serialNumber.serial))
    }
}
