/*
 * Tells the home screen whether legal documents still need approval and whether analytics consent
 * is missing. The legal check runs on the background scheduler and publishes its result through
 * isApproveRequired on the main scheduler.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.analytics.domain.usecase.CheckAnalyticsConsentUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.CheckLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.core.log.Log

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

class HomeLegalViewModel(
    private val checkLegalDocumentsToApproveUseCase: CheckLegalDocumentsToApproveUseCase,
    private val checkAnalyticsConsentUseCase: CheckAnalyticsConsentUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds every legal-check subscription, so clearing the ViewModel ends all of them.
     */
    private val disposeBag = CompositeDisposable()

    private val _isApproveRequired: MutableLiveData<Boolean> = MutableLiveData()
    val isApproveRequired: LiveData<Boolean> = _isApproveRequired

    /**
     * Each call starts a new subscription, and every Boolean the use case emits is published in
     * order.
     */
    fun checkLegalDocumentsToApprove(locale: Locale) {
        // The country code is lowercased with the given locale, so a locale with language "de" and
        // country "DE" passes "de" and "de".
        checkLegalDocumentsToApproveUseCase(
            locale.language,
            locale.country.lowercase(locale),
            false
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e(it)
                    _isApproveRequired.postValue(false)
                },
                onNext = {
                    _isApproveRequired.postValue(it)
                }
            ).addTo(disposeBag)
    }

    /**
     * Asks the use case synchronously on the caller's thread and inverts its answer, so a missing
     * consent gives true.
     */
    fun isAnalyticConsentRequired(): Boolean = !checkAnalyticsConsentUseCase()

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        disposeBag.dispose()
    }
}
