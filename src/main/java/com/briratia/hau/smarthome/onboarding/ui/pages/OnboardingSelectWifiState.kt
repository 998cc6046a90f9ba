/*
 * Models the Wi-Fi list screen: idle, fetching, a fetched list of networks, or a failed fetch;
 * because it is sealed, a when over it can cover every case.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import com.briratia.hau.smarthome.core.network.WifiNetwork

internal sealed class OnboardingSelectWifiState {
  object Idle : OnboardingSelectWifiState()
  object FetchingWifiNetworks : OnboardingSelectWifiState()
  data class WifisFetched(val networks: List<WifiNetwork>): OnboardingSelectWifiState()
  object FetchingFailed: OnboardingSelectWifiState()
}
