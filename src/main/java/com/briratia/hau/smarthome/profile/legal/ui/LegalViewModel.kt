/*
 * Holds the legal documents shown on the legal screen and passes analytics consent changes to the
 * matching use cases. The document list starts as three placeholders (terms, privacy, imprint) in
 * LiveData. loadLegalDocuments fetches the real documents on the background scheduler and replaces
 * the list on success; errors are only logged and leave the list as it was. Each subscription is
 * added to a CompositeDisposable, which is disposed in onCleared.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.analytics.domain.usecase.CheckAnalyticsTrackingUseCase
import com.briratia.hau.smarthome.core.analytics.domain.usecase.ResetAnalyticsStatusUseCase
import com.briratia.hau.smarthome.core.analytics.domain.usecase.SetAnalyticsStatusUseCase
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import com.briratia.hau.smarthome.core.legal.domain.usecase.GetLegalDocumentsUseCase
import com.briratia.hau.smarthome.core.log.Log

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

class LegalViewModel(
    private val getLegalDocumentsUseCase: GetLegalDocumentsUseCase,
    private val checkAnalyticsTrackingUseCase: CheckAnalyticsTrackingUseCase,
    private val setAnalyticsStatusUseCase: SetAnalyticsStatusUseCase,
    private val resetAnalyticsStatusUseCase: ResetAnalyticsStatusUseCase,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    private val _legalDocuments =
        MutableLiveData(listOf(LegalDocument.emptyTerms, LegalDocument.emptyPrivacy, LegalDocument.emptyImprint))

    val legalDocuments: LiveData<List<LegalDocument>> = _legalDocuments

    fun loadLegalDocuments(locale: Locale) {
        // The fetch is skipped only when every held document has non-empty text, so any document
        // with empty text, or a null value, starts a new load.
        if (_legalDocuments.value?.all { it.text.isNotEmpty() } == true) {
            // legal documents seem to be already loaded
            return
        }

        getLegalDocumentsUseCase(
            languageCode = locale.language,
            countryCode = locale.country.lowercase(locale)
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { Log.e(it) },
                onSuccess = {
                    _legalDocuments.postValue(it)
                }
            )
            .addTo(disposeBag)
    }

    fun isAnalyticsTrackingEnabled() =
        checkAnalyticsTrackingUseCase()

    /**
     * Enabling sets the status to true, but disabling calls a separate reset use case instead of
     * setting false.
     */
    fun setAnalyticsStatus(isEnabled: Boolean) {
        if (isEnabled) {
            setAnalyticsStatusUseCase(true)
        } else {
            resetAnalyticsStatusUseCase()
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        disposeBag.dispose()
    }
}
