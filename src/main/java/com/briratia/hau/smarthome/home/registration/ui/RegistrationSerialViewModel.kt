package com.briratia.hau.smarthome.home.registration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.SerialStatus
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors
import com.briratia.hau.smarthome.home.registration.domain.usecases.RegisterApplianceUseCase
import com.briratia.hau.smarthome.home.registration.ui.model.RegistrationSerialUiModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * [RegistrationSerialViewModel] contains logic to trigger the registration of an appliance from a user's perspective.
 *
 * @param registerApplianceUseCase register the appliance based on its serial number
 * @param backgroundScheduler scheduler for the datasource
 * @param mainScheduler UI scheduler
 */
class RegistrationSerialViewModel(
    private val registerApplianceUseCase: RegisterApplianceUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()
    private val _serialUiModelLiveData = MutableLiveData<RegistrationSerialUiModel>()
    val serialUiModelLiveData: LiveData<RegistrationSerialUiModel>
        get() = _serialUiModelLiveData

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        // Disposing the bag cancels a registration still in flight, so no result is posted after
        // the view model is cleared.
        disposeBag.dispose()
    }

    /**
     * Registers the appliance if its serial number is valid, otherwise publishes the validation state.
     *
     * @param serial unique serial number of the appliance
     */
    fun registerAppliance(serial: SerialNumber) {
        Log.i("Validating serial number")
        Log.d("validateSerial: $serial")

        // Only a VALID serial triggers a request; INCOMPLETE and INVALID just publish their
        // validation state.
        if (serial.status == SerialStatus.VALID) {
            // Registering is published before the request starts; setting value directly means
            // this method must run on the main thread.
            _serialUiModelLiveData.value = RegistrationSerialUiModel.Registering
            // Results are observed on mainScheduler because LiveData values are set here. onError
            // casts the throwable, so the use case may only fail with RegisterApplianceErrors.
            registerApplianceUseCase(serial)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = { throwable ->
                        _serialUiModelLiveData.value = RegistrationSerialUiModel.RegisterError(throwable as RegisterApplianceErrors)
                    },
                    onSuccess = { applianceRegistration ->
                        _serialUiModelLiveData.value = RegistrationSerialUiModel.RegisterSuccess(applianceRegistration)
                    }
                ).addTo(disposeBag)
        } else {
            _serialUiModelLiveData.value = RegistrationSerialUiModel.SerialValidation(serial.status)
        }
    }
}
