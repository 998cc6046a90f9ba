/*
 * Tracks whether the device has connectivity and publishes each change both to an Rx subject and
 * to LiveData. On API 24 and up it registers a default network callback; below that it listens for
 * the connectivity broadcast and re-reads the state through isConnected. Registration runs in the
 * init block, so listening starts as soon as an instance is built. The subject is fed directly on
 * the callback thread, while LiveData updates are posted to the main looper.
 */
package com.briratia.hau.smarthome.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briratia.hau.smarthome.core.extensions.connectivityManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkConnection(private val context: Context) {

    /**
     * A BehaviorSubject replays its latest value to new subscribers, but it holds nothing until
     * the first callback or broadcast arrives.
     */
    internal val connectionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    internal val _connectionStateLiveData = MutableLiveData<Boolean>()

    /**
     * LiveData.setValue must run on the main thread, and callbacks and broadcasts can arrive
     * elsewhere, so updates go through this handler.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Repeated values are dropped, so two onAvailable calls in a row emit a single true.
     */
    val connectionState: Observable<Boolean>
        get() = connectionSubject.distinctUntilChanged()

    val connectionStateLiveData: LiveData<Boolean>
        get() = _connectionStateLiveData

    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectionSubject.onNext(true)
                handler.post { _connectionStateLiveData.value = true }
            }

            override fun onLost(network: Network) {
                connectionSubject.onNext(false)
                handler.post { _connectionStateLiveData.value = false }
            }
        }
    }

    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The broadcast's extras are not read; the state is queried fresh, and the same
                // value feeds both outputs.
                val isConnected = isConnected()
                connectionSubject.onNext(isConnected)
                handler.post {
                    _connectionStateLiveData.value = isConnected
                }
            }
        }
    }

    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            context.connectivityManager
                .registerDefaultNetworkCallback(networkCallback)
        } else {
            context.registerReceiver(
                receiver,
                IntentFilter().apply {
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                },
            )
        }
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val connectivityManager = context.connectivityManager

        // From API 26, connected means the active network advertises internet capability; with no
        // active network the capabilities are null, giving false.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val capabilities = connectivityManager
                .getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }
}
