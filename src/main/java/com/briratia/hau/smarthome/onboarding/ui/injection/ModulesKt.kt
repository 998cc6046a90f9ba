/*
 * Registers the onboarding feature's Koin definitions and loads them into the running Koin context
 * once. onboardingDomainModule shares one OnboardingScope and one OnboardingRepository, and builds
 * a new use case on each request from those and other bound types. onboardingModule binds one
 * router, page information made per request, and the feature's view models.
 * injectOnboardingFeatures reads a lazy value, so the three modules are loaded on the first call
 * only.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import android.content.SharedPreferences
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.network.LocationPermissions
import com.briratia.hau.smarthome.core.preferences.BasicPreference
import com.briratia.hau.smarthome.onboarding.data.repository.OnboardingRepositoryImpl
import com.briratia.hau.smarthome.onboarding.domain.repository.OnboardingRepository
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetMissingOnboardingPermissionsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningDataUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningStatusUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningWifiUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SendEmptyCredentialsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SetOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.TransmitDataToSdbUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.VerifyConnectedWifiNetworkUseCase
import com.briratia.hau.smarthome.onboarding.injection.onboardingDataModule
import com.briratia.hau.smarthome.onboarding.ui.OnboardingScope
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Preference key for the flag telling whether the permissions were explained; the flag reads false
 * until it is set.
 */
private const val KEY_IS_PERMISSIONS_EXPLAINED_PREF = "is_permissions_explained"

/**
 * Koin module for the domain layer of the onboarding feature.
 */
val onboardingDomainModule = module {
    // Every resolution shares this one scope, built from the application context; the Wi-Fi
    // verification use case reads its networkManager.
    single { OnboardingScope(androidContext()) }
    // Needs a SharedPreferences bound under the qualifier named("appliances"), or resolving the
    // repository fails.
    single<OnboardingRepository> {
        OnboardingRepositoryImpl(
            BasicPreference(get<SharedPreferences>(named("appliances")), KEY_IS_PERMISSIONS_EXPLAINED_PREF, false)
        )
    }
    // Each injection gets a new use case, but the read and write use cases share the single
    // repository, so a flag set through one is seen by the other.
    factory { IsOnboardingPermissionsExplainedUseCase(get<OnboardingRepository>()) }
    factory { SetOnboardingPermissionsExplainedUseCase(get<OnboardingRepository>()) }
    // LocationPermissions, ProvisioningRepository and ApplianceRepository are not bound in this
    // module, so another loaded module must supply them.
    factory { IsOnboardingPermissionsGrantedUseCase(get<LocationPermissions>()) }
    factory { GetMissingOnboardingPermissionsUseCase(get<LocationPermissions>()) }
    factory { GetProvisioningWifiUseCase(get<ProvisioningRepository>()) }
    factory { TransmitDataToSdbUseCase(get<ProvisioningRepository>()) }
    factory { GetProvisioningDataUseCase(get<ProvisioningRepository>()) }
    factory { GetProvisioningStatusUseCase(get<ProvisioningRepository>(), get<ApplianceRepository>()) }
    factory { SendEmptyCredentialsUseCase(get<ProvisioningRepository>()) }
    factory {
        // The use case is handed RxJava's computation scheduler directly.
        VerifyConnectedWifiNetworkUseCase(get<OnboardingScope>().networkManager, Schedulers.computation())
    }
}

/**
 * Koin module for the ui layer of the onboarding feature.
 */
val onboardingModule = module {
    // A single router, so the pages navigate with the controllers OnboardingFragment sets on it.
    single(definition = OnboardingRouterDefinition)
    // A factory, so each request builds fresh page information, unlike the shared router.
    factory(definition = OnboardingPageInformationDefinition)
    // Koin's viewModel definitions keep each instance in its owner's ViewModelStore, so it lives
    // through configuration changes.
    viewModel(definition = OnboardingViewModelDefinition)
    viewModel(definition = OnboardingConnectToAccessPointViewModelDefinition)
    viewModel(definition = OnboardingErrorViewModelDefinition)
    viewModel(definition = OnboardingLoadProvisioningViewModelDefinition)
    viewModel(definition = OnboardingPermissionViewModelDefinition)
    viewModel(definition = OnboardingSelectWifiViewModelDefinition)
    viewModel(definition = OnboardingSendNetworkToApplianceViewModelDefinition)
    viewModel(definition = OnboardingTutorialActivateWifiViewModelDefinition)
    viewModel(definition = OnboardingTutorialResetWifiViewModelDefinition)
    viewModel(definition = OnboardingVerifyConnectionViewModelDefinition)
}

/**
 * Kotlin's lazy runs loadKoinModules only on the first read and caches its Unit result, so
 * repeated calls never register the modules again.
 */
private val loadOnboardingModules by lazy {
    loadKoinModules(listOf(onboardingDataModule, onboardingDomainModule, onboardingModule))
}

/**
 * Injects the dependencies for the onboarding feature into Koin.
 */
fun injectOnboardingFeatures() = loadOnboardingModules
