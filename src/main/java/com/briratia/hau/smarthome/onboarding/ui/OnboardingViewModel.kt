/*
 * Drives the onboarding screens with two LiveData streams: one for page, cancel, indicator and
 * abort state, and one for the result of loading provisioning data. Construction sets up the
 * onboarding scope and starts the provisioning load for the serial number in onboardingInfo. Rx
 * work is subscribed on the background scheduler and observed on the main scheduler, so LiveData
 * values are set from mainScheduler callbacks. Every subscription goes into one
 * CompositeDisposable, which onCleared clears after disconnecting from the access point and
 * clearing the scope. abort() stops scanning and, if connected to the access point, sends empty
 * credentials before marking the state aborted.
 */
package com.briratia.hau.smarthome.onboarding.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.view.extensions.requireValue
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingPageInformation
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingStep
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningDataUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SendEmptyCredentialsUseCase
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class OnboardingViewModel(
    private val onboardingInfo: OnboardingInfo,
    private val onboardingPageInformation: OnboardingPageInformation,
    private val onboardingScope: OnboardingScope,
    private val getProvisioningDataUseCase: GetProvisioningDataUseCase,
    private val sendEmptyCredentialsUseCase: SendEmptyCredentialsUseCase,
    private val mainScheduler: Scheduler,
    private val backgroundScheduler: Scheduler
) : ViewModel() {

    // Flag to mark whether the onboarding process was completed
    private var isOnboardingFinished: Boolean = false

    /**
     * The state starts on page 0 with the indicator shown and cancelling allowed, so the
     * requireValue calls below always find a value; the indicator count is fixed once, from
     * totalPages.
     */
    private val _state: MutableLiveData<OnboardingState> =
        MutableLiveData(
            OnboardingState(
                isCancelable = true,
                pageIndicatorCount = onboardingPageInformation.totalPages,
                currentPage = 0,
                isPageIndicatorVisible = true
            )
        )
    val state: LiveData<OnboardingState> = _state

    /**
     * Starts as Initial rather than Loading, so the load started in init is not stopped by the
     * guard in loadProvisioningData.
     */
    private val _provisioningState: MutableLiveData<LoadProvisioningDataState> = MutableLiveData(LoadProvisioningDataState.Initial)
    val provisioningState: LiveData<LoadProvisioningDataState> = _provisioningState

    /**
     * Holds both the provisioning and abort subscriptions; clearing it in onCleared disposes them,
     * so a late result does not write to this ViewModel's LiveData.
     */
    private val disposeBag = CompositeDisposable()

    // Initialization
    init {
        onboardingScope.init()
        loadProvisioningData()
    }

    /**
     * Null while the load is Initial, Loading or Error; only a successful load gives a value.
     */
    val provisioning: Provisioning? get() = (provisioningState.value as? LoadProvisioningDataState.Loaded)?.provisioning

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        // The scope's networkManager is used to disconnect before clear() is called on the scope.
        onboardingScope.networkManager.disconnectFromAccessPoint()
        onboardingScope.clear()
        disposeBag.clear()
    }

    fun validateConnectionToAccessPoint() {
        Log.d("validateConnectionToAccessPoint")
        // The scope is rebuilt only when the network manager reports it unavailable; otherwise
        // this call only logs.
        if (onboardingScope.networkManager.isUnavailable) {
            onboardingScope.clear()
            onboardingScope.init()
        }
    }

    fun setNotCancelable() {
        _state.value = _state.requireValue.copy(isCancelable = false)
    }

    fun hidePageIndicator() {
        _state.value = _state.requireValue.copy(isPageIndicatorVisible = false)
    }

    /**
     * currentPage becomes whatever index the page information maps this step to; the other fields
     * stay as they were.
     */
    fun setCurrentStep(step: OnboardingStep) {
        _state.value = _state.requireValue.copy(
            currentPage = onboardingPageInformation.getIndexForStep(step)
        )
    }

    fun isOnboardingFinished(): Boolean = isOnboardingFinished

    fun setOnboardingFinished() {
        isOnboardingFinished = true
    }

    fun loadProvisioningData() {
        // Only an ongoing load blocks a new one; after Loaded or Error, calling this again sends a
        // fresh request, which is how a retry after Error works.
        if (provisioningState.value == LoadProvisioningDataState.Loading) {
            // Do not load the data again if it's already loading
            return
        }
        Log.i("Load Provisioning Data")
        // Set before subscribing, so a second call made straight after this one already sees
        // Loading and returns.
        _provisioningState.value = LoadProvisioningDataState.Loading
        disposeBag += getProvisioningDataUseCase.execute(SerialNumber(onboardingInfo.serialNumber))
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onSuccess = { provisioning ->
                    Log.d("Received provisioning data: $provisioning")
                    _provisioningState.value = LoadProvisioningDataState.Loaded(provisioning)
                },
                onError = { error ->
                    Log.e("loading provisioning data failed. ${error.message}")
                    _provisioningState.value = LoadProvisioningDataState.Error
                }
            )
    }

    fun abort() {
        Log.i("Aborting onboarding")
        // Scanning is stopped whether or not the access point is connected.
        onboardingScope.networkManager.stopScan()

        if (!onboardingScope.networkManager.isAccessPointConnected) {
            // Not connected to the access point, so no credentials are sent
            _state.value = _state.value?.copy(isAborted = true)
            return
        }

        // Both error and completion mark the state aborted, so the screen sees the abort whether
        // or not the empty credentials were sent.
        disposeBag += sendEmptyCredentialsUseCase.execute()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Failed to reset the SDB")
                    _state.value = _state.value?.copy(isAborted = true)
                },
                onComplete = {
                    Log.d("SDB aborted successfully")
                    _state.value = _state.value?.copy(isAborted = true)
                }
            )
    }
}
