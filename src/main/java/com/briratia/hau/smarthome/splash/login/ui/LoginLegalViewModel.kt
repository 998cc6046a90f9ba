/*
 * Asks a use case whether legal documents for a locale still need approval and exposes the answer
 * as LiveData. The work subscribes on the background scheduler and is observed on the main one,
 * and each subscription is held until the view model is cleared.
 */
package com.briratia.hau.smarthome.splash.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.legal.domain.usecase.CheckLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.core.log.Log
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class LoginLegalViewModel(
    private val checkLegalDocumentsToApproveUseCase: CheckLegalDocumentsToApproveUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    private val _isApproveRequired = MutableLiveData<Boolean>()
    val isApproveRequired: LiveData<Boolean> = _isApproveRequired

    /**
     * Splits the locale into language and lower-cased country, so en_US gives "en" and "us". A
     * failure is logged and reported as false. Each call adds another subscription to the bag.
     */
    fun checkLegalDocumentsToApprove(locale: Locale) {
        checkLegalDocumentsToApproveUseCase(
            locale.language,
            locale.country.lowercase(locale),
            true
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(onNext = {
                _isApproveRequired.postValue(it)
            }, onError = {
                Log.e(it)
                _isApproveRequired.postValue(false)
            })
            .addTo(disposeBag)
    }

    override fun onCleared() {
        super.onCleared()

        Log.d("onCleared")

        disposeBag.dispose()
    }
}
