/*
 * Holds the ice maker dialog's state and sends a changed mode to the appliance. The state starts
 * from the params, with an error text derived from the tile mode. setIceMakerMode updates the
 * selection and change flag. saveIceMakerMode either reports success at once when nothing changed,
 * or calls SetControlUseCase on the background scheduler and observes on the main scheduler. Every
 * update goes through one LiveData that holds both the UI state and the save state. The
 * subscription is kept in a CompositeDisposable that is disposed in onCleared.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerTileMode
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.SetControlUseCase
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.view.extensions.requireValue

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class IceMakerControlDialogViewModel(
    private val params: IceMakerControlDialogParams,
    private val setControlUseCase: SetControlUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) : ViewModel() {

    private val disposeBag = CompositeDisposable()
    /**
     * toInitialState only reads its argument, so it is safe to call while the properties are still
     * being initialized.
     */
    private val _state = MutableLiveData(toInitialState(params))
    val state: LiveData<IceMakerControlState> = _state

    override fun onCleared() {
        super.onCleared()
        disposeBag.dispose()
    }

    /**
     * hasChanges is measured against initialMode, not the previously selected mode. If the dialog
     * opened on A, picking B sets it true, and picking A again sets it back to false. The save
     * state is carried over unchanged.
     */
    fun setIceMakerMode(mode: IceMakerMode) {
        val oldState = _state.requireValue
        _state.postValue(
            IceMakerControlState(
                oldState.uiState.copy(
                    currentMode = mode,
                    hasChanges = mode != oldState.uiState.initialMode
                ),
                oldState.saveState
            )
        )
    }

    fun saveIceMakerMode() {
        val currentState = _state.requireValue.uiState
        // With no change nothing is sent to the appliance, and the dialog is told the save
        // succeeded.
        if (!currentState.hasChanges) {
            changeSaveState(SetControlState.Success)
        } else {
            // Loading is posted before the request is made so the UI can show progress while it
            // runs.
            changeSaveState(SetControlState.Loading)
            setControlUseCase.set(
                SerialNumber(params.serial),
                ControlRequest.IceMaker(currentState.currentMode, params.endpoint)
            )
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = { error ->
                        Log.e("Error while setting control: ${error.message}")
                        _state.postValue(
                            IceMakerControlState(
                                _state.requireValue.uiState.copy(
                                    error = IceMakerErrorText.SENDING_FAILED
                                ),
                                SetControlState.Error
                            )
                        )
                    },
                    onComplete = {
                        changeSaveState(SetControlState.Success)
                    }
                )
                .addTo(disposeBag)
        }
    }

    /**
     * Replaces only the save state and keeps the current UI state.
     */
    private fun changeSaveState(newState: SetControlState) {
        _state.postValue(IceMakerControlState(_state.requireValue.uiState, newState))
    }

    private fun toInitialState(params: IceMakerControlDialogParams): IceMakerControlState {
        // Only DRAWER_FULL, DRAWER_MISSING and WATER_TANK_EMPTY map to their own texts. Every
        // other tile mode shows no error.
        val errorText = when (params.tileMode) {
            IceMakerTileMode.DRAWER_FULL -> IceMakerErrorText.DRAWER_FULL
            IceMakerTileMode.DRAWER_MISSING -> IceMakerErrorText.DRAWER_MISSING
            IceMakerTileMode.WATER_TANK_EMPTY -> IceMakerErrorText.WATER_TANK_EMPTY
            else -> IceMakerErrorText.NO_ERROR
        }
        // A null save state means no save has been attempted yet.
        return IceMakerControlState(
            IceMakerControlUiState(
                initialMode = params.initialMode,
                currentMode = params.initialMode,
                hasChanges = false,
                error = errorText
            ),
            saveState = null
        )
    }
}
