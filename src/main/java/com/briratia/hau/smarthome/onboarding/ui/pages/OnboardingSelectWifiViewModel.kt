/*
 * Drives the Wi-Fi selection page: on creation it subscribes to the provisioning Wi-Fi use case on
 * the background scheduler, observes on the main scheduler and maps results into
 * OnboardingSelectWifiState values exposed through read-only LiveData. Later calls to
 * checkConnectionToAccessPoint subscribe to the same use case again, but only once a list has
 * arrived. All subscriptions share one CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningWifiUseCase
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

internal class OnboardingSelectWifiViewModel(
    private val getProvisioningWifiUseCase: GetProvisioningWifiUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) : ViewModel() {

    private val _state = MutableLiveData<OnboardingSelectWifiState>(OnboardingSelectWifiState.Idle)
    val state: LiveData<OnboardingSelectWifiState> = _state

    private var disposeBag = CompositeDisposable()

    init {
        Log.i("Fetch wifi networks")
        // Set before subscribing, so an observer that attaches after construction sees
        // FetchingWifiNetworks or a later state, never Idle.
        _state.value = OnboardingSelectWifiState.FetchingWifiNetworks

        // Each onNext replaces the state with a new WifisFetched, so only the latest list is kept.
        // onError ends the stream with FetchingFailed.
        disposeBag += getProvisioningWifiUseCase.execute()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Failed to get networks: $it")
                    _state.postValue(OnboardingSelectWifiState.FetchingFailed)
                },
                onNext = {
                    Log.d("Got network list: $it")
                    _state.postValue(OnboardingSelectWifiState.WifisFetched(it))
                },
            )

    }

    fun checkConnectionToAccessPoint() {
        // In any state other than WifisFetched the call does nothing, so calling it early does not
        // start a second fetch.
        when (_state.value) {
            is OnboardingSelectWifiState.WifisFetched -> {
                // Emissions here are only logged and leave the shown list in place. Only an error
                // changes the state. Each call adds another subscription to disposeBag.
                disposeBag += getProvisioningWifiUseCase.execute()
                    .subscribeOn(backgroundScheduler)
                    .observeOn(mainScheduler)
                    .subscribeBy(
                        onError = {
                            Log.e("Connection to AP is closed: $it")
                            _state.postValue(OnboardingSelectWifiState.FetchingFailed)
                        },
                        onNext = {
                            Log.d("Connection to AP is active")
                        },
                    )
            }
            else -> { /* no-op */ }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops every pending subscription so no callback posts state after the ViewModel is gone.
        disposeBag.dispose()
    }
}
