/*
 * Registers the onboarding feature with Koin. It holds a view model factory that builds the
 * onboarding view model from two runtime parameters plus resolved dependencies, and a one-time
 * loader that adds the data and UI modules to the running container. Call injectOnboardingFeatures
 * before requesting the view model, because the factory exists only after loading.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.injection

import com.briratia.hau.smarthome.core.network.LocationPermissions
import com.briratia.hau.smarthome.onboarding.injection.onboardingDataModule
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingViewModel
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val onboardingModule = module {
    // Parameters arrive by position from the caller's parametersOf. The state machine's second
    // flag is true when location permission is not granted, and it is checked each time a view
    // model is created.
    viewModel { (serialNumber: String, isModuleProvisioning: Boolean) ->
        OnboardingViewModel(
            serialNumber,
            OnboardingStateMachine(isModuleProvisioning, !get<LocationPermissions>().isGranted()),
            get(),
            get(),
            get(),
            get(),
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }
}

/**
 * The lazy delegate runs loadKoinModules only once per process, so repeated calls to
 * injectOnboardingFeatures do not register the modules again.
 */
private val loadOnboardingModules by lazy {
    loadKoinModules(
        listOf(
            onboardingDataModule,
            onboardingModule
        )
    )
}

fun injectOnboardingFeatures() = loadOnboardingModules
