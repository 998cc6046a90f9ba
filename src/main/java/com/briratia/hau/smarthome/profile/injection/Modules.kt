/*
 * Registers the profile feature's dependencies with Koin and loads them on demand. Each view model
 * is built from use cases whose collaborators come from get(), plus an io scheduler and the
 * Android main-thread scheduler. Each router is scoped to one fragment type, so it lives only as
 * long as that fragment's Koin scope. Callers must run injectProfileFeatures before resolving any
 * of these, and it loads the modules only once.
 */
package com.briratia.hau.smarthome.profile.injection

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.analytics.domain.usecase.CheckAnalyticsTrackingUseCase
import com.briratia.hau.smarthome.core.analytics.domain.usecase.ResetAnalyticsStatusUseCase
import com.briratia.hau.smarthome.core.analytics.domain.usecase.SetAnalyticsStatusUseCase
import com.briratia.hau.smarthome.core.legal.domain.usecase.GetLegalDocumentsUseCase
import com.briratia.hau.smarthome.core.user.domain.usecases.GetUserInfoUseCase
import com.briratia.hau.smarthome.home.registration.domain.usecases.DeleteApplianceUseCase
import com.briratia.hau.smarthome.home.registration.domain.usecases.RegisterNameUseCase
import com.briratia.hau.smarthome.home.registration.injection.registrationDataModule
import com.briratia.hau.smarthome.home.registration.ui.RegistrationNameViewModel
import com.briratia.hau.smarthome.profile.appliances.domain.usecases.GetAppliancesUseCase
import com.briratia.hau.smarthome.profile.appliances.domain.usecases.SaveApplianceOrderUseCase
import com.briratia.hau.smarthome.profile.appliances.ui.AppliancesFragment
import com.briratia.hau.smarthome.profile.appliances.ui.AppliancesRouter
import com.briratia.hau.smarthome.profile.appliances.ui.AppliancesViewModel
import com.briratia.hau.smarthome.profile.details.domain.usecase.GetApplianceDetailsUseCase
import com.briratia.hau.smarthome.profile.details.ui.ApplianceDetailViewModel
import com.briratia.hau.smarthome.profile.details.ui.ApplianceDetailsFragment
import com.briratia.hau.smarthome.profile.details.ui.ApplianceDetailsRouter
import com.briratia.hau.smarthome.profile.details.ui.ApplianceSettingFragment
import com.briratia.hau.smarthome.profile.details.ui.ApplianceSettingsRouter
import com.briratia.hau.smarthome.profile.help.HelpFragment
import com.briratia.hau.smarthome.profile.help.HelpRouter
import com.briratia.hau.smarthome.profile.legal.ui.LegalDocumentFragment
import com.briratia.hau.smarthome.profile.legal.ui.LegalDocumentRouter
import com.briratia.hau.smarthome.profile.legal.ui.LegalFragment
import com.briratia.hau.smarthome.profile.legal.ui.LegalRouter
import com.briratia.hau.smarthome.profile.legal.ui.LegalViewModel
import com.briratia.hau.smarthome.profile.ui.SettingsFragment
import com.briratia.hau.smarthome.profile.ui.SettingsRouter
import com.briratia.hau.smarthome.profile.ui.SettingsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Module for the profile and settings layer.
 * Define modules and provide model and business logic specific dependencies for this feature.
 */
val profileModule = module {
    // A viewModel definition builds a fresh instance for each view-model owner that asks for one;
    // the use cases are created inline, not shared through Koin.
    viewModel {
        AppliancesViewModel(GetAppliancesUseCase(get()), SaveApplianceOrderUseCase(get()), Schedulers.io(), AndroidSchedulers.mainThread())
    }
    viewModel {
        SettingsViewModel(GetUserInfoUseCase(get()), Schedulers.io(), AndroidSchedulers.mainThread())
    }
    // The analytics set and reset use cases each take two dependencies, which Koin resolves by
    // type from modules loaded elsewhere.
    viewModel {
        LegalViewModel(
            GetLegalDocumentsUseCase(get()), CheckAnalyticsTrackingUseCase(get()),
            SetAnalyticsStatusUseCase(get(), get()), ResetAnalyticsStatusUseCase(get(), get()), Schedulers.io(), AndroidSchedulers.mainThread()
        )
    }
    // The serial number is destructured from the injection parameters, so callers must pass a
    // SerialNumber; resolving without one fails at injection time.
    viewModel { (serialNumber: SerialNumber) ->
        ApplianceDetailViewModel(serialNumber, GetApplianceDetailsUseCase(get()), DeleteApplianceUseCase(get(), get()), Schedulers.io(), AndroidSchedulers.mainThread())
    }

    // Named, so it stands beside the registration module's definition of this view model (whose
    // onCleared deletes an appliance left without a nickname) instead of replacing it
    viewModel(named("ChangeName"), override = true) { (serialNumber: String) ->
        RegistrationNameViewModel(SerialNumber(serialNumber), RegisterNameUseCase(get(), get()), null, Schedulers.io(), AndroidSchedulers.mainThread(), null)
    }

    // Scoped means one SettingsRouter per SettingsFragment scope, dropped when that scope closes.
    scope<SettingsFragment> { scoped { SettingsRouter() } }

    // Same pattern as the other routers: one AppliancesRouter per fragment scope.
    scope<AppliancesFragment> { scoped { AppliancesRouter() } }

    scope<ApplianceDetailsFragment> { scoped { ApplianceDetailsRouter() } }

    scope<ApplianceSettingFragment> { scoped { ApplianceSettingsRouter() } }

    scope<LegalFragment> { scoped { LegalRouter() } }

    scope<LegalDocumentFragment> { scoped { LegalDocumentRouter() } }

    // Like every router here, HelpRouter is built with no arguments, so it needs nothing from
    // other modules.
    scope<HelpFragment> { scoped { HelpRouter() } }
}

/**
 * The lazy initializer runs loadKoinModules on first read only, and Kotlin's default lazy is
 * synchronized, so concurrent first calls still load once; registrationDataModule is loaded in the
 * same call as profileModule.
 */
private val loadProfileModules by lazy { loadKoinModules(listOf(registrationDataModule, profileModule)) }

/**
 * Function used to load required modules of the feature.
 * Initialises module instantiation.
 */
fun injectProfileFeatures() {
    // Reading the property triggers the one-time load; the Unit result is discarded and later
    // calls do nothing.
    loadProfileModules
}
