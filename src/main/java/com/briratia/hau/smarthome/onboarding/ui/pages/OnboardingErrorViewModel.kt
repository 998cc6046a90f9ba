/*
 * Forwards the error screen's disconnect request to WifiNetworkManager, so the fragment reaches
 * the network layer only through this view model.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.network.WifiNetworkManager

class OnboardingErrorViewModel(
    private val wifiNetworkManager: WifiNetworkManager
): ViewModel() {

    fun disconnectFromAccessPoint() {
        wifiNetworkManager.disconnectFromAccessPoint()
    }

}
