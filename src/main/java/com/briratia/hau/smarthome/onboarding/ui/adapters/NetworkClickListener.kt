/*
 * Callback interface for a tapped Wi-Fi network in the list.
 */
package com.briratia.hau.smarthome.onboarding.ui.adapters

import com.briratia.hau.smarthome.core.network.WifiNetwork

fun interface NetworkClickListener {
    fun onNetworkClicked(network: WifiNetwork)
}
