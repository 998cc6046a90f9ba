/*
 * Checks whether the phone has joined the appliance network and exposes the outcome as LiveData
 * that starts at Idle. verifyConnectionState either jumps straight to Connected when permissions
 * are missing, or runs one verification stream. That stream's result maps to Connected or Error.
 * The subscription lives in disposeBag, which stopConnectionVerification and onCleared empty.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.VerifyConnectedWifiNetworkUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.VerifyNetworkConnectionResult
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class OnboardingVerifyConnectionViewModel(
    private val isOnboardingPermissionsGrantedUseCase: IsOnboardingPermissionsGrantedUseCase,
    private val verifyConnectedWifiNetworkUseCase: VerifyConnectedWifiNetworkUseCase,
    private val onboardingInfo: OnboardingInfo,
    private val mainScheduler: Scheduler,
) : ViewModel() {

    private val _state: MutableLiveData<OnboardingVerifyConnectionState> =
        MutableLiveData(OnboardingVerifyConnectionState.Idle)
    val state: LiveData<OnboardingVerifyConnectionState> = _state
    private var disposeBag = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose makes the bag reject any later additions, so this is the final
        // teardown.
        disposeBag.dispose()
    }

    fun verifyConnectionState() {
        Log.i("Verifying if connected")
        // Without the permissions, no check runs and the state goes straight to Connected.
        if (!isOnboardingPermissionsGrantedUseCase()) {
            Log.d("Permissions were denied, we suppose AP was connected via settings")
            _state.value = OnboardingVerifyConnectionState.Connected
            return
        }

        // Clearing first means repeated calls leave only one verification running, and the bag
        // stays usable.
        disposeBag.clear()
        _state.value = OnboardingVerifyConnectionState.Verifying

        // The SSID comes from the onboarding info given at construction. postValue queues the
        // update instead of setting it at once.
        disposeBag += verifyConnectedWifiNetworkUseCase(onboardingInfo.ssid.value)
            .observeOn(mainScheduler)
            .subscribe { result ->
                _state.postValue(
                    when (result) {
                        VerifyNetworkConnectionResult.Connected -> OnboardingVerifyConnectionState.Connected
                        VerifyNetworkConnectionResult.ConnectionFailed -> OnboardingVerifyConnectionState.Error
                    }
                )
            }
    }

    fun stopConnectionVerification() {
        // This only cancels the stream; the state is left as it was, for example Verifying.
        disposeBag.clear()
    }
}
