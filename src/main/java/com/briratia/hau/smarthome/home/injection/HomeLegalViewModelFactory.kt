/*
 * Builds HomeLegalViewModel for Koin, wrapping scope-resolved dependencies in new legal-document
 * and analytics-consent check use cases each time a model is created. Background work uses the IO
 * scheduler and results are observed on the Android main thread.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.core.analytics.domain.usecase.CheckAnalyticsConsentUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.CheckLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.home.dashboard.ui.HomeLegalViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val homeLegalViewModelFactory: (Scope, DefinitionParameters) -> HomeLegalViewModel = { scope, _ ->
    HomeLegalViewModel(
        checkLegalDocumentsToApproveUseCase = CheckLegalDocumentsToApproveUseCase(scope.get()),
        checkAnalyticsConsentUseCase = CheckAnalyticsConsentUseCase(scope.get()),
        backgroundScheduler = Schedulers.io(),
        mainScheduler = AndroidSchedulers.mainThread()
    )
}
