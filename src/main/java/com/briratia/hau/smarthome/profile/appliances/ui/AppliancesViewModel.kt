/*
 * Loads appliances and saves their order off the main thread, publishing results on mainScheduler
 * into LiveData, with progress for both operations reported through one reorderState stream. Both
 * subscriptions share one CompositeDisposable, so each fetch cancels any pending load or save, and
 * onCleared disposes it for good.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.fold
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.profile.appliances.domain.usecases.GetAppliancesUseCase
import com.briratia.hau.smarthome.profile.appliances.domain.usecases.SaveApplianceOrderUseCase
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class AppliancesViewModel(
    private val getAppliancesUseCase: GetAppliancesUseCase,
    private val saveApplianceOrderUseCase: SaveApplianceOrderUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {
    /**
     * clear() in fetchAppliances leaves it reusable, whereas dispose() in onCleared also disposes
     * anything added afterwards.
     */
    private val disposeBag = CompositeDisposable()
    private val _appliances = MutableLiveData<List<Appliance>>(emptyList())
    private val _selectable = MutableLiveData(false)
    internal val _reorderState = MutableLiveData<ReorderState>()
    private val _navigateBack = MutableLiveData(false)

    val appliances: LiveData<List<Appliance>>
        get() = _appliances
    val selectable: LiveData<Boolean>
        get() = _selectable
    val reorderState: LiveData<ReorderState>
        get() = _reorderState
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    fun startReordering() {
        // Snapshots the list shown now; a null value becomes an empty list.
        _reorderState.value = ReorderState.Reordering(_appliances.value.orEmpty())
    }

    fun fetchAppliances() {
        _selectable.value = false
        _reorderState.value = ReorderState.Processing
        // Stops earlier subscriptions, an in-flight save included, so their callbacks cannot
        // overwrite the new result.
        disposeBag.clear()
        getAppliancesUseCase
            .execute()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { _reorderState.value = ReorderState.Error(it) },
                onNext = {
                    _appliances.value = it
                    _selectable.value = it.isNotEmpty()
                    _navigateBack.value = it.isEmpty()
                    _reorderState.value = ReorderState.Done(it, it.size > 1)
                }
            )
            .addTo(disposeBag)
    }

    override fun onCleared() {
        super.onCleared()
        disposeBag.dispose()
    }

    fun save(appliances: List<Appliance>) {
        // Does not clear disposeBag, so a running fetch continues alongside the save.
        _reorderState.value = ReorderState.Processing
        Log.i("Save appliance order")
        saveApplianceOrderUseCase
            .execute(appliances)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Error trying to reorder appliances: ${it.message}")
                    _reorderState.value = ReorderState.Error(it)
                },
                onNext = {
                    Log.d("Reorder state: $it")
                    it.fold(
                        { _reorderState.value = ReorderState.Done(appliances, appliances.size > 1) },
                        { _reorderState.value = ReorderState.Error(it) }
                    )
                }
            )
            .addTo(disposeBag)
    }
}
