/*
 * Builds the ice maker control dialog view model for Koin. It combines a caller-supplied parameter
 * with a new SetControlUseCase built from a scope-resolved dependency. Work runs on IO and results
 * on the main thread.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.SetControlUseCase
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.IceMakerControlDialogViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val iceMakerControlDialogViewModelFactory: (Scope, DefinitionParameters) -> IceMakerControlDialogViewModel = { scope, params ->
    IceMakerControlDialogViewModel(params = params.component1(),
        setControlUseCase = SetControlUseCase(scope.get()),
        backgroundScheduler = Schedulers.io(),
        mainScheduler = AndroidSchedulers.mainThread()
    )
}
