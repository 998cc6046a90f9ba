/*
 * Defines the Koin dependency graphs for the splash and login screens and exposes two functions
 * that register them. The splash view model gets a stored auth-state preference looked up by a
 * qualifier name. The login view models get use cases built here from repositories that other
 * modules provide. Each inject function reads a lazy property, so its loadKoinModules call runs on
 * the first call only.
 */
package com.briratia.hau.smarthome.splash.injection

import com.briratia.hau.smarthome.core.legal.domain.usecase.CheckLegalDocumentsToApproveUseCase
import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper
import com.briratia.hau.smarthome.splash.login.domain.PrefetchAppliancesUseCase
import com.briratia.hau.smarthome.splash.login.domain.usecase.LogoutUseCase
import com.briratia.hau.smarthome.splash.login.ui.LoginLegalViewModel
import com.briratia.hau.smarthome.splash.login.ui.LoginRouter
import com.briratia.hau.smarthome.splash.login.ui.LoginViewModel
import com.briratia.hau.smarthome.splash.ui.SplashRouter
import com.briratia.hau.smarthome.splash.ui.SplashViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Passed unchanged to SplashViewModel as its splashDuration.
 */
private const val SPLASH_DURATION = 500L

/**
 * Koin module associated with splash screen feature support.
 */
val splashModule = module {
    viewModel {
        // The qualifier is the two simple class names joined, "PreferenceAuthStateWrapper", and
        // must match the name the preference was registered under, or resolution fails.
        val preference = get<Preference<AuthStateWrapper>>(named(Preference::class.simpleName + AuthStateWrapper::class.simpleName))
        // Work runs on the IO scheduler and results are delivered on the Android main thread.
        SplashViewModel(
            authStatePreference = preference,
            splashDuration = SPLASH_DURATION,
            backgroundScheduler = Schedulers.io(),
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }

    // factory builds a new SplashRouter on every request, while LoginRouter below is a shared
    // single.
    factory { SplashRouter() }
}

/**
 * Koin module associated with login feature support.
 */
val loginModule = module {
    viewModel {
        // The use cases are built here rather than resolved, so each LoginViewModel gets its own
        // instances.
        LoginViewModel(
            prefetchAppliancesUseCase = PrefetchAppliancesUseCase(applianceRepository = get(), applianceControlRepository = get()),
            logoutUseCase = LogoutUseCase(
                loginManager = get(),
                applianceRepository = get(),
                notificationTokenRepository = get(),
                notificationRepository = get(),
                notificationCenterService = get(),
                analyticsRepository = get()
            ),
            loginManager = get(),
            loginUIMediator = get(),
            mainThreadScheduler = AndroidSchedulers.mainThread(),
            backgroundScheduler = Schedulers.io()
        )
    }

    viewModel {
        LoginLegalViewModel(
            CheckLegalDocumentsToApproveUseCase(legalRepository = get()),
            backgroundScheduler = Schedulers.io(),
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }

    single { LoginRouter() }
}

// Lazy so that each module is loaded into Koin only once
private val loadLoginModule by lazy { loadKoinModules(loginModule) }

private val loadSplashModule by lazy { loadKoinModules(splashModule) }

fun injectLoginFeatures() {
    // Reading the property triggers the lazy load, and later calls do nothing.
    loadLoginModule
}

fun injectSplashFeatures() {
    loadSplashModule
}
