/*
 * Scans for nearby Wi-Fi networks and joins an open access point by SSID, reporting every step
 * through one BehaviorSubject that callers observe. search registers a scan-results receiver and
 * starts a scan, and each results broadcast publishes a list and may start another scan.
 * connectToAccessPoint first stops that receiver. On Android Q and later it requests a network
 * with an SSID specifier and binds the process to it. On older versions it adds an open
 * WifiConfiguration and retries until the connected SSID matches.
 */
package com.briratia.hau.smarthome.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import androidx.core.content.ContextCompat
import com.briratia.hau.smarthome.core.log.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WifiNetworkManager(private val context: Context) {

    private companion object {
        private const val MAX_RETRIES = 5
    }

    internal val wifiManager by lazy {
        ContextCompat.getSystemService(context, WifiManager::class.java)
    }

    internal val connectivityManager by lazy {
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    }

    internal val state: BehaviorSubject<WifiManagerState> =
        BehaviorSubject.createDefault(WifiManagerState.Initial)

    private val wifiReceiver = object : BroadcastReceiver() {
        // Counts the follow-up scans this receiver has started. Nothing here resets it, so the cap
        // applies across all searches for the life of the manager.
        private var scans: Int = 0

        override fun onReceive(context: Context, intent: Intent) {
            // A missing WifiManager or null scanResults yields an empty Results list rather than
            // no emission.
            val networkList = wifiManager?.scanResults?.map {
                it.toWifiNetwork()
            }

            state.onNext(WifiManagerState.WiFiScan.Results(networkList.orEmpty()))

            // Each broadcast starts one more scan until five have been started. The first search
            // therefore produces up to six result broadcasts: the initial scan plus five rescans.
            if (scans < MAX_RETRIES) {
                wifiManager?.startScan()
                scans++
            }
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("onAvailable")
            // The process's traffic goes over this network until disconnectFromAccessPoint binds
            // to null.
            connectivityManager?.bindProcessToNetwork(network)
            state.onNext(WifiManagerState.ConnectionToAccessPoint.Connected)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d("onUnavailable")
            state.onNext(WifiManagerState.ConnectionToAccessPoint.Failed)
        }
    }

    private val secondaryNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Set by connectToAccessPoint before registration and compared with the unquoted SSID from
        // getConnectedNetwork.
        var ssid = ""

        private var numRetries = 0

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("onAvailable")
            // The callback is registered with a default request, not filtered by SSID. This check
            // is what tells the target access point apart from any other available network.
            when {
                ssid == getConnectedNetwork() ->
                    state.onNext(WifiManagerState.ConnectionToAccessPoint.Connected)
                // numRetries is never reset here. After five reconnect attempts, any later
                // non-matching network publishes Failed.
                numRetries < MAX_RETRIES -> {
                    Log.d("Retrying connecting: $numRetries")
                    connectLessThanQ(ssid)
                    numRetries++
                }
                else -> {
                    Log.i("Couldn't connect to Access Point")
                    state.onNext(WifiManagerState.ConnectionToAccessPoint.Failed)
                }
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d("onUnavailable")
            state.onNext(WifiManagerState.ConnectionToAccessPoint.Failed)
        }
    }

    /**
     * Compares only the latest state, so Initial and every scan state count as not connected.
     */
    val isAccessPointConnected: Boolean
        get() = state.value == WifiManagerState.ConnectionToAccessPoint.Connected

    val isUnavailable: Boolean
        get() = state.value == WifiManagerState.ConnectionToAccessPoint.Failed

    fun search(permissions: LocationPermissions): Observable<WifiManagerState> {
        Log.d("wi-fi search")
        if (!permissions.isGranted()) {
            state.onNext(WifiManagerState.WiFiScan.MissingPermission)
            // Returns the shared subject, so subscribers immediately receive MissingPermission as
            // its current value.
            return state
        }

        registerReceiver()
        wifiManager?.startScan()
        return state
    }

    fun connectToAccessPoint(ssid: String) {
        Log.i("Connecting to access point: ssid = $ssid")

        // Stops scan broadcasts from publishing Results states while a connection attempt is in
        // progress.
        unregisterReceiver()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .build()

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()

            connectivityManager?.requestNetwork(request, networkCallback)
            return
        }
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            secondaryNetworkCallback.apply { this.ssid = ssid }
        )

        connectLessThanQ(ssid)
    }

    private fun connectLessThanQ(ssid: String) {
        Log.d("connectLessThanQ")
        val config = WifiConfiguration()
        // WifiConfiguration takes the SSID in double quotes; getConnectedNetwork strips them again
        // when reading.
        config.SSID = "\"$ssid\""
        // Only open networks can be joined this way, since no key management or password is set.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)

        wifiManager?.let {
            val netId = it.addNetwork(config)
            // The existing association is dropped, then the new network is enabled with others
            // disabled, and reconnect forces a fresh association.
            it.disconnect()
            it.enableNetwork(netId, true)
            it.reconnect()
        }
    }

    fun disconnectFromAccessPoint() {
        // Only a Connected state proceeds. After a failed or pending attempt, the callbacks stay
        // registered until clear is called.
        if (!isAccessPointConnected) return
        Log.i("Disconnecting from access point")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager?.run {
                bindProcessToNetwork(null)
            }
            unregisterNetworkCallback(networkCallback)
        } else {
            unregisterNetworkCallback(secondaryNetworkCallback)
            wifiManager?.disconnect()
        }
        state.onNext(WifiManagerState.Initial)
    }

    fun getConnectedNetwork(): String? {
        val info: WifiInfo? = wifiManager?.connectionInfo
        // The reported SSID is wrapped in quotes
        val ssid = info?.ssid?.drop(1)?.dropLast(1)
        // For example, "\"Lamp\"" becomes Lamp. This is null when there is no WifiManager or no
        // connection info.
        return ssid
    }

    fun stopScan() {
        unregisterReceiver()
    }

    /**
     * Both callbacks are unregistered whether or not they were registered. The resulting
     * IllegalArgumentException is logged by the helper.
     */
    fun clear() {
        unregisterReceiver()
        unregisterNetworkCallback(networkCallback)
        unregisterNetworkCallback(secondaryNetworkCallback)
    }

    private fun registerReceiver() {
        context.registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    private fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        // Catching it lets stopScan, connectToAccessPoint and clear run in any order.
        try {
            context.unregisterReceiver(wifiReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(e)
        }
    }

    private fun unregisterNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            Log.w(e)
        }
    }
}
