/*
 * Sends one control request to an appliance and reports its progress through a new LiveData for
 * each call. A call with a usable serial number emits Loading, runs the use case on the background
 * scheduler, and then emits Error or Success on the main scheduler. All subscriptions share one
 * disposable bag, which is released when the ViewModel is cleared.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.SetControlUseCase
import com.briratia.hau.smarthome.core.log.Log
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

open class ControlDialogViewModel(
    private val setControlUseCase: SetControlUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing the bag cancels requests still in flight, so their callbacks no longer write
        // into LiveData after the screen is gone.
        disposeBag.dispose()
    }

    fun setControl(serialNumber: String?, controlRequest: ControlRequest): LiveData<SetControlState> {
        val liveData = MutableLiveData<SetControlState>()
        // A null or empty serial fails at once: Error is set synchronously and the use case is
        // never called.
        if (serialNumber.isNullOrEmpty()) {
            Log.e("Serial number is invalid")
            liveData.value = SetControlState.Error
        } else {
            val serial = SerialNumber(serialNumber)
            // Setting value directly requires the main thread, so setControl must be called from
            // it; Loading is always emitted before any result.
            liveData.value = SetControlState.Loading
            setControlUseCase.set(serial, controlRequest)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = { error ->
                        Log.e("Error while setting control: ${error.message}")
                        liveData.value = SetControlState.Error
                    },
                    onComplete = {
                        liveData.value = SetControlState.Success
                    }
                )
                .addTo(disposeBag)
        }
        // Each call returns its own LiveData, so callers must observe the returned instance;
        // states from earlier calls stay in their own objects.
        return liveData
    }
}
