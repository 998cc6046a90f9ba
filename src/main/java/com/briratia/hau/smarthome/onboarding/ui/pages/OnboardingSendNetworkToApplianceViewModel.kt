/*
 * Runs one onboarding step as a chain of three stages: send the Wi-Fi credentials to the
 * appliance, wait for the phone to get a network connection back, then ask whether provisioning
 * finished. Each stage is published through a LiveData state. Construction starts the chain, each
 * stage starts only when the one before it succeeds, and a failure stops at that stage's Error
 * state. Work runs on the background scheduler and results return on the main scheduler. All
 * subscriptions share one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.NetworkConnection
import com.briratia.hau.smarthome.core.network.WifiNetworkManager
import com.briratia.hau.smarthome.onboarding.domain.model.ApplianceNetworkConfiguration
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningStatusUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.TransmitDataToSdbUseCase

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

class OnboardingSendNetworkToApplianceViewModel(
    private val onboardingInfo: OnboardingInfo,
    private val applianceNetworkConfiguration: ApplianceNetworkConfiguration,
    private val provisioning: Provisioning,
    private val transmitDataToSdbUseCase: TransmitDataToSdbUseCase,
    private val getProvisioningStatusUseCase: GetProvisioningStatusUseCase,
    private val wifiNetworkManager: WifiNetworkManager,
    private val networkConnection: NetworkConnection,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Declared before init, so it exists when init runs; the Idle value is replaced by Sending
     * during construction.
     */
    private val _state = MutableLiveData<OnboardingSendNetworkToApplianceState>(
        OnboardingSendNetworkToApplianceState.SendingCredentials.Idle
    )
    val state: LiveData<OnboardingSendNetworkToApplianceState> = _state

    private var disposeBag = CompositeDisposable()

    init {
        sendNetworkDetails()
    }

    override fun onCleared() {
        // Disposes every pending subscription so no callback writes state after the ViewModel is
        // gone.
        disposeBag.clear()
    }

    private fun sendNetworkDetails() {
        _state.value = OnboardingSendNetworkToApplianceState.SendingCredentials.Sending
        Log.i("Sending network details to appliance")
        // Completion moves on to reconnect; an error ends at SendingCredentials.Error and nothing
        // here retries.
        disposeBag += transmitDataToSdbUseCase.execute(
            applianceNetworkConfiguration.ssid,
            applianceNetworkConfiguration.password,
            applianceNetworkConfiguration.security,
            provisioning.shortTermToken
        ).subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { error ->
                    Log.e("error: $error")
                    _state.value = OnboardingSendNetworkToApplianceState.SendingCredentials.Error
                },
                onComplete = {
                    Log.d("Credentials sent")
                    reconnect()
                }
            )
    }

    /**
     * Public, so it can be called again to restart the reconnect and status-check stages without
     * resending credentials.
     */
    fun reconnect() {
        _state.value = OnboardingSendNetworkToApplianceState.Reconnecting.Connecting
        Log.i("Reconnecting to wifi")
        disconnectFromAccessPoint()
        // Every connection-state value is held back 15 s, false values are dropped, and take(1)
        // keeps the first true one. The 120 s timeout restarts on each value that passes the
        // filter. For example, true emitted at t=0 arrives at t=15 and starts the status check. If
        // only false values come, the stream fails at about t=120 and the state becomes
        // Reconnecting.Error.
        disposeBag += networkConnection.connectionState
            .delay(RECONNECT_DELAY, TimeUnit.SECONDS, backgroundScheduler)
            .filter { it }
            .timeout(MAX_RECONNECT_DURATION, TimeUnit.SECONDS, backgroundScheduler)
            .take(1)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Timeout waiting for connection, ${it.message}")
                    _state.value = OnboardingSendNetworkToApplianceState.Reconnecting.Error
                },
                onComplete = {
                    if (_state.value == OnboardingSendNetworkToApplianceState.Reconnecting.Connecting) {
                        // Reached only when the source completes without a true value. After a
                        // normal take(1) completion, onNext has already set
                        // CheckingStatus.Checking, so this branch is skipped.
                        Log.e("Timeout waiting for connection")
                        _state.value = OnboardingSendNetworkToApplianceState.Reconnecting.Error
                    }
                },
                onNext = { hasConnection: Boolean ->
                    Log.d("hasConnection $hasConnection")
                    if (hasConnection) {
                        // Sets Checking synchronously on the main thread, before onComplete runs
                        // its state comparison.
                        checkOnboardingStatus()
                    } else {
                        _state.value = OnboardingSendNetworkToApplianceState.Reconnecting.Error
                    }
                }
            )
    }

    private fun checkOnboardingStatus() {
        _state.value = OnboardingSendNetworkToApplianceState.CheckingStatus.Checking
        Log.i("Checking onboarding status")
        // The delay comes after observeOn, so callbacks run on the background scheduler 5 s later;
        // that is why postValue is used instead of value. A true result gives Finished; a false
        // result gives CheckingStatus.Error.
        disposeBag += getProvisioningStatusUseCase.invoke(
            SerialNumber(onboardingInfo.serialNumber),
            provisioning.provisioningId
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .delay(CHECK_STATUS_DELAY, TimeUnit.SECONDS, backgroundScheduler)
            .subscribeBy(
                onError = { e ->
                    Log.e("Unexpected error while checking status: $e")
                    _state.postValue(OnboardingSendNetworkToApplianceState.CheckingStatus.Error)
                },
                onSuccess = {
                    Log.d("Checking onboarding status responded success=$it")
                    _state.postValue(
                        if (it) OnboardingSendNetworkToApplianceState.Finished
                        else OnboardingSendNetworkToApplianceState.CheckingStatus.Error
                    )
                }
            )
    }

    /**
     * reconnect calls this before it starts watching the connection state.
     */
    fun disconnectFromAccessPoint() {
        wifiNetworkManager.disconnectFromAccessPoint()
    }

    companion object {
        /**
         * Seconds allowed between connection values that pass the filter.
         */
        const val MAX_RECONNECT_DURATION = 120L
        /**
         * Seconds each connection-state value is held back.
         */
        private const val RECONNECT_DELAY = 15L
        /**
         * Seconds the status result is held before the state is posted.
         */
        private const val CHECK_STATUS_DELAY = 5L
    }
}
