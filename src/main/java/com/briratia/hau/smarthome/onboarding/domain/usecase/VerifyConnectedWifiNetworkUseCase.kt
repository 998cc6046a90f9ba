/*
 * Polls the connected Wi-Fi network once a second on the injected scheduler until it matches the
 * requested SSID or the tick range runs out. It emits a single VerifyNetworkConnectionResult.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.WifiNetworkManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class VerifyConnectedWifiNetworkUseCase(
    private val wifiNetworkManager: WifiNetworkManager,
    private val scheduler: Scheduler
) {
    operator fun invoke(ssid: String): Single<VerifyNetworkConnectionResult> {
        // intervalRange(1, 120, 0, 1s) emits 1 through 120, the first one at once. skip then drops
        // ticks 1 through 15, so the first check runs at tick 16, about 15 seconds in, and the
        // last at tick 120, about 119 seconds in.
        return Observable.intervalRange(
            1,
            CONNECTION_TIMEOUT,
            0,
            1,
            TimeUnit.SECONDS,
            scheduler
        )
            .logDebugInfo(ssid)
            .skip(CHECK_CONNECTIVITY_DELAY)
            .flatMap { timer ->
                val connectedNetwork = wifiNetworkManager.getConnectedNetwork()
                // Only the final tick, 120, can yield ConnectionFailed; an earlier mismatch emits
                // nothing, so polling goes on. first() takes the first result and disposes the
                // interval.
                when {
                    (timer >= CONNECTION_TIMEOUT && connectedNetwork != ssid) ->
                        Observable.just(VerifyNetworkConnectionResult.ConnectionFailed)
                    (connectedNetwork == ssid) -> {
                        Log.d("Connection established: $connectedNetwork")
                        Observable.just(VerifyNetworkConnectionResult.Connected)
                    }
                    else -> Observable.empty()
                }
            }
            .first(VerifyNetworkConnectionResult.Connected)
    }

    private fun Observable<Long>.logDebugInfo(ssid: String): Observable<Long> = doOnEach { }

    companion object {
        const val CONNECTION_TIMEOUT = 120L
        private const val DEBUG_LOG_INTERVAL = 5L
        private const val CHECK_CONNECTIVITY_DELAY = 15L
    }
}
