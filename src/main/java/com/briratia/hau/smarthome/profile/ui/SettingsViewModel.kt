/*
 * Fetches user information on initialize and publishes it through the read-only userInformation
 * LiveData. The use case runs on backgroundScheduler, results arrive on mainScheduler, and each
 * subscription joins disposeBag until onCleared disposes it.
 */
package com.briratia.hau.smarthome.profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.user.domain.model.UserInformation
import com.briratia.hau.smarthome.core.user.domain.usecases.GetUserInfoUseCase

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SettingsViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    private val _userInformation = MutableLiveData<UserInformation>()
    val userInformation: LiveData<UserInformation> = _userInformation

    fun initialize() {
        // Errors are only logged, so userInformation stays without a value when loading fails;
        // each call adds another subscription.
        getUserInfoUseCase()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e(it)
                },
                onSuccess = {
                    _userInformation.postValue(it)
                }
            )
            .addTo(disposeBag)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        // Disposing cancels a load still in flight, so nothing is posted after the ViewModel is
        // cleared.
        disposeBag.dispose()
    }

}
