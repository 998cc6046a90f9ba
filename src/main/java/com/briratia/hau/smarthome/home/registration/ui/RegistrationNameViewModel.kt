/*
 * Registers a nickname for the appliance with the given serial number and schedules that
 * appliance's deletion if the screen is torn down without a successful nickname.
 * `registerNickname` runs the use case on the background scheduler and delivers its result on the
 * main scheduler into a new LiveData. It also drives `saveButtonEnabled` while the request is in
 * flight. `nameSet` is the only state shared with `onCleared`, which first disposes pending
 * requests and then enqueues a `DeleteApplianceWork` when no success was recorded.
 */
package com.briratia.hau.smarthome.home.registration.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.usecase.SelectApplianceUseCase
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.home.registration.data.local.DeleteApplianceWork
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors
import com.briratia.hau.smarthome.home.registration.domain.usecases.RegisterNameUseCase
import com.briratia.hau.smarthome.home.registration.ui.model.RegistrationNameUiModel

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.atomic.AtomicBoolean

internal class RegistrationNameViewModel(
    private val serialNumber: SerialNumber,
    private val registerNameUseCase: RegisterNameUseCase,
    private val selectApplianceUseCase: SelectApplianceUseCase?,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val workManager: WorkManager?
) : ViewModel() {

    private companion object {
        /**
         * Unique work name. With REPLACE, a newer delete request replaces a still-pending one
         * under this name instead of queuing a second.
         */
        private const val DELETE_WORK = "DELETE"
    }

    private val disposeBag = CompositeDisposable()

    val saveButtonEnabled = ObservableField(true)

    /**
     * Becomes true only in the success callback and is never reset, so one successful registration
     * stops the deletion for the rest of this ViewModel's life.
     */
    private val nameSet = AtomicBoolean(false)

    override fun onCleared() {
        Log.d("onCleared")
        super.onCleared()
        // Disposing before checking `nameSet` means a registration still in flight can no longer
        // report success, so it counts as not set and deletion is scheduled.
        disposeBag.dispose()
        if (nameSet.get().not()) {
            Log.i("Nickname was not set")
            // The worker receives the appliance only through this "serial" input key.
            val data = workDataOf("serial" to serialNumber.serial)
            val request = OneTimeWorkRequestBuilder<DeleteApplianceWork>()
                .setInputData(data)
                .build()

            // With no WorkManager injected, nothing is scheduled and the unnamed appliance is left
            // in place.
            workManager?.beginUniqueWork(DELETE_WORK, ExistingWorkPolicy.REPLACE, request)?.enqueue()
        }
    }

    /**
     * Each call returns its own LiveData, which first holds InProgress and later Success or Error.
     * The button stays disabled until either callback runs, whichever comes first.
     */
    fun registerNickname(nickname: String): LiveData<RegistrationNameUiModel> {
        Log.i("Setting nickname of the appliance: $nickname")
        saveButtonEnabled.set(false)
        val event = MutableLiveData<RegistrationNameUiModel>()
        event.value = RegistrationNameUiModel.InProgress

        registerNameUseCase.setNickname(serialNumber, nickname)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { error ->
                    Log.w("Error while registering nickname")
                    event.value = RegistrationNameUiModel.Error(error as RegisterApplianceErrors)
                    saveButtonEnabled.set(true)
                },
                onSuccess = {
                    Log.i("Nickname registered successfully")
                    // here we need to inform that we want to make that appliance as selected one
                    selectApplianceUseCase?.select(serialNumber)

                    saveButtonEnabled.set(true)
                    nameSet.set(true)
                    event.value = RegistrationNameUiModel.Success
                }
            )
            .addTo(disposeBag)

        return event
    }
}
