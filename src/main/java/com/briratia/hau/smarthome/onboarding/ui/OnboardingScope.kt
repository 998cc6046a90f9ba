package com.briratia.hau.smarthome.onboarding.ui

import android.content.Context
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.WifiNetworkManager

class OnboardingScope(
    private val context: Context,
) {

    private var networkManager: WifiNetworkManager? = null

    /**
     * Creates the manager eagerly so later getNetworkManager calls reuse it.
     */
    fun init() {
        getNetworkManager()
    }

    fun getNetworkManager(): WifiNetworkManager {
        return networkManager ?: createNetworkManager()
    }

    /**
     * After clear, the next getNetworkManager call creates a fresh instance.
     */
    fun clear() {
        networkManager?.clear()
        networkManager = null
    }

    private fun createNetworkManager(): WifiNetworkManager {
        val networkManager = WifiNetworkManager(context)
        this.networkManager = networkManager
        Log.d("WifiNetworkManager new instance[${networkManager.hashCode()}] was created")
        return networkManager
    }
}
