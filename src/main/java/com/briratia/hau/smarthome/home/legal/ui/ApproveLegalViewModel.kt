/*
 * Loads the legal documents the user still has to approve and sends approvals, running each use
 * case on backgroundScheduler and handling its result on mainScheduler. Loaded documents reach the
 * UI only through legalDocumentsToApprove, while approvals only log success or failure. Every
 * subscription goes into disposeBag, which onCleared disposes, ending any request still in flight.
 */
package com.briratia.hau.smarthome.home.legal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.analytics.domain.usecase.CheckAnalyticsConsentUseCase
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import com.briratia.hau.smarthome.core.legal.domain.usecase.ApproveLegalDocumentUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.GetLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.core.log.Log
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class ApproveLegalViewModel constructor(
    private val getLegalDocumentsToApproveUseCase: GetLegalDocumentsToApproveUseCase,
    private val approveLegalDocumentUseCase: ApproveLegalDocumentUseCase,
    private val checkAnalyticsConsentUseCase: CheckAnalyticsConsentUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    private val _documents = MutableLiveData<List<LegalDocument>>()
    val legalDocumentsToApprove: LiveData<List<LegalDocument>> = _documents

    /**
     * The language code and the lowercased country code are passed, so Locale("de", "DE") becomes
     * "de" and "de". On error an empty list is posted instead of keeping the old value, and each
     * emitted list replaces the current one.
     */
    fun loadLegalDocumentsToApprove(locale: Locale) {
        getLegalDocumentsToApproveUseCase(locale.language, locale.country.lowercase(locale))
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e(it)
                    _documents.postValue(emptyList())
                },
                onNext = {
                    _documents.postValue(it)
                },
            )
            .addTo(disposeBag)
    }

    /**
     * Failures are only logged and success only writes a debug line; nothing is posted, so the UI
     * gets no result from this call.
     */
    fun acceptLegalDocument(locale: Locale, legalDocument: LegalDocument) {
        approveLegalDocumentUseCase(locale.language, locale.country.lowercase(locale), legalDocument)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e(it)
                },
                onComplete = {
                    Log.d("Document ${legalDocument.type} was accepted")
                },
            )
            .addTo(disposeBag)
    }

    /**
     * Returns true when the consent check returns false, and it runs synchronously on the caller's
     * thread.
     */
    fun isAnalyticConsentRequired(): Boolean {
        return checkAnalyticsConsentUseCase().not()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        disposeBag.dispose()
    }
}
