/*
 * Builds AlarmListViewModel for Koin, ignoring definition parameters. Both use case factories come
 * from the resolving scope by constructor parameter type, so each must be registered or creation
 * throws. Work runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.home.alarm.ui.AlarmListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val alarmListViewModelFactory: (Scope, DefinitionParameters) -> AlarmListViewModel = { scope, _ ->
    AlarmListViewModel(
        notificationsUseCaseFactory = scope.get(),
        appliancesUseCaseFactory = scope.get(),
        backgroundScheduler = Schedulers.io(),
        mainScheduler = AndroidSchedulers.mainThread()
    )
}
