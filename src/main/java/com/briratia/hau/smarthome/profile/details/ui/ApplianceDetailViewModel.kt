/*
 * Holds the state of the appliance details screen for one serial number. The appliance loads
 * through a LiveData that subscribes once it has an observer, and each loaded value is also copied
 * into applianceDetails. Deletion runs on the injected schedulers and reports its outcome as an
 * Event on applianceDeleteState until onCleared disposes it.
 */
package com.briratia.hau.smarthome.profile.details.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.livedata.Event
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.home.registration.domain.usecases.DeleteApplianceUseCase
import com.briratia.hau.smarthome.profile.details.domain.usecase.GetApplianceDetailsUseCase
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ApplianceDetailViewModel(
    private val serialNumber: SerialNumber,
    getApplianceDetailsUseCase: GetApplianceDetailsUseCase,
    private val deleteApplianceUseCase: DeleteApplianceUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Stays null until applianceDetailLiveData has an observer and the lookup emits a value; an
     * empty or failed lookup leaves it null.
     */
    var applianceDetails: Appliance? = null

    private val disposeBag = CompositeDisposable()

    val applianceDetailLiveData: LiveData<Appliance> =
            getApplianceDetailsUseCase
                .execute(serialNumber)
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .doOnNext { app ->
                    // Remember current device when loaded
                    applianceDetails = app
                }
                .onErrorResumeNext(Flowable.empty<Appliance>())
                .toLiveData()

    private val _applianceDeleteState = MutableLiveData<Event<ApplianceDeleteState>>()
    val applianceDeleteState: LiveData<Event<ApplianceDeleteState>>
        get() = _applianceDeleteState

    override fun onCleared() {
        super.onCleared()

        Log.d("onCleared")

        // Disposes any delete that is still running, so it no longer writes to the LiveData after
        // clearing.
        disposeBag.dispose()
    }

    fun deleteAppliance() {

        Log.i("Deleting appliance")

        deleteApplianceUseCase.execute(serialNumber)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onComplete = {
                    _applianceDeleteState.value = Event(ApplianceDeleteState.Success)
                },
                onError = {
                    _applianceDeleteState.value = Event(ApplianceDeleteState.Error)
                }
            )
            .addTo(disposeBag)
    }
}
