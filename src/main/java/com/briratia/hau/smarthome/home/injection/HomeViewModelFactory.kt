/*
 * Builds HomeViewModel for Koin. Five collaborators are resolved from the scope by constructor
 * parameter type. The state machine and RxJava schedulers are created directly, with IO for work
 * and the main thread for results.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine
import com.briratia.hau.smarthome.home.dashboard.ui.HomeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val homeViewModelFactory: (Scope, DefinitionParameters) -> HomeViewModel = { scope, _ ->
    HomeViewModel(
        remoteConfig = scope.get(),
        appliancesUseCaseFactory = scope.get(),
        notificationsUseCaseFactory = scope.get(),
        applianceControlUseCaseFactory = scope.get(),
        networkConnection = scope.get(),
        homeStateMachine = HomeStateMachine(),
        backgroundScheduler = Schedulers.io(),
        mainScheduler = AndroidSchedulers.mainThread()
    )
}
