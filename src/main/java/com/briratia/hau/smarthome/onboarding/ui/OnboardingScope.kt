/*
 * Holds at most one cached WifiNetworkManager at a time: the getter creates and caches one on
 * first use, and init forces that creation early.
 */
package com.briratia.hau.smarthome.onboarding.ui

import android.content.Context
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.WifiNetworkManager

class OnboardingScope(
    private val context: Context,
) {

    private var currentNetworkManager: WifiNetworkManager? = null

    fun init() {
        networkManager
    }

    val networkManager: WifiNetworkManager get() {
        return currentNetworkManager ?: createNetworkManager()
    }

    fun clear() {
        currentNetworkManager?.clear()
        // Setting this to null after clear makes the next networkManager access build a new
        // manager instead of returning the cleared one.
        currentNetworkManager = null
    }

    private fun createNetworkManager(): WifiNetworkManager {
        val networkManager = WifiNetworkManager(context)
        this.currentNetworkManager = networkManager
        Log.d("WifiNetworkManager new instance[${networkManager.hashCode()}] was created")
        return networkManager
    }
}
