/*
 * Registers Koin definitions for the home features and gives each feature an inject function that
 * loads its modules into the running Koin context. Each inject function just reads a private lazy
 * value, so the first call runs the loader and later calls do nothing more. Koin must already be
 * started before any inject function runs, because loadKoinModules adds to the global context.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.core.analytics.domain.usecase.CheckAnalyticsConsentUseCase
import com.briratia.hau.smarthome.core.analytics.domain.usecase.SetAnalyticsStatusUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.ApproveLegalDocumentUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.GetLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.home.analytics.ui.AnalyticsConsentFragment
import com.briratia.hau.smarthome.home.analytics.ui.AnalyticsConsentRouter
import com.briratia.hau.smarthome.home.analytics.ui.AnalyticsConsentViewModel
import com.briratia.hau.smarthome.home.dashboard.ui.HomeRouter
import com.briratia.hau.smarthome.home.legal.ui.ApproveLegalFragment
import com.briratia.hau.smarthome.home.legal.ui.ApproveLegalRouter
import com.briratia.hau.smarthome.home.legal.ui.ApproveLegalViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

const val REMOTE_KEY_MAXIMUM_APPLIANCES = "maxNumberOfAppliances"
const val REMOTE_KEY_CONTROL_EXPIRATION = "controlExpiration_minutes"

val approveLegalModule = module {
    // One ApproveLegalRouter is created per ApproveLegalFragment scope and shared within that
    // scope only.
    scope<ApproveLegalFragment> {
        scoped { ApproveLegalRouter() }
    }
    // Use cases are built inline, and each get() resolves its constructor argument by type from
    // modules loaded elsewhere; work runs on the io scheduler and results are delivered on the
    // Android main thread.
    viewModel {
        ApproveLegalViewModel(
            getLegalDocumentsToApproveUseCase = GetLegalDocumentsToApproveUseCase(get()),
            approveLegalDocumentUseCase = ApproveLegalDocumentUseCase(get()),
            checkAnalyticsConsentUseCase = CheckAnalyticsConsentUseCase(get()),
            backgroundScheduler = Schedulers.io(),
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }
}

val analyticsConsentModule = module {
    scope<AnalyticsConsentFragment> {
        scoped { AnalyticsConsentRouter() }
    }
    viewModel {
        // Both get() calls are resolved by the parameter types of SetAnalyticsStatusUseCase.
        AnalyticsConsentViewModel(SetAnalyticsStatusUseCase(get(), get()))
    }
}

// The definitions of each feature, from its DSL pieces (the foreign twins of these modules are
// kept outside the build: src/unbuilt/java/com/briratia/hau/smarthome/home/injection/Modules.kt).
val homeModule = module(moduleDeclaration = homeModuleDsl)

val iceMakerControlModule = module(moduleDeclaration = iceMakerControlModuleDsl)

val registrationModule = module { RegistrationModuleDefinition(this) }

// Each delegate loads its Koin modules only once, on first access.
private val loadHomeModules by lazy { homeModuleLoader() }

private val loadTemperatureControlModules by lazy { LoadTemperatureControlModules() }

private val loadIceMakerControlModules by lazy { iceMakerControlModuleLoader() }

private val loadRegistrationModules by lazy {
    LoadRegistrationModules()
}

/**
 * loadKoinModules returns Unit, so the lazy value matters only for its side effect of loading the
 * module once.
 */
private val loadApproveLegalModules by lazy {
    loadKoinModules(approveLegalModule)
}

private val loadAnalyticsConsentModules by lazy {
    loadKoinModules(analyticsConsentModule)
}

/**
 * Reading the delegate triggers the load; the default lazy mode is synchronized, so concurrent
 * first calls still load only once.
 */
fun injectHomeFeatures() {
    loadHomeModules
}

fun injectRegistrationFeatures() {
    loadRegistrationModules
}

fun injectTemperatureControlFeatures() {
    loadTemperatureControlModules
}

fun injectIceMakerControlFeatures() {
    loadIceMakerControlModules
}

fun injectApproveLegalFeatures() {
    loadApproveLegalModules
}

fun injectAnalyticsConsentFeatures() {
    loadAnalyticsConsentModules
}
