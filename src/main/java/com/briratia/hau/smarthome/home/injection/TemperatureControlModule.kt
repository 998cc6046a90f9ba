/*
 * Registers a Koin module that builds the temperature dialog's view model from caller-supplied
 * parameters plus a repository resolved from the container. Each creation wraps that repository in
 * a new set-control use case and passes the I/O scheduler and the Android main-thread scheduler,
 * in that order.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.SetControlUseCase
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.TemperatureDialogViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val temperatureControlModule = module {
    // Arguments are positional: appliance id, setting id, then minimum, maximum and initial
    // temperature. A missing or wrongly typed argument throws when the view model is created.
    viewModel { parameters ->
        val applianceId = parameters[0] as String?
        val settingId = parameters[1] as String
        // Any Number is accepted and truncated to 16 bits, so 300 stays 300 but an Int of 40000
        // becomes -25536.
        val minTemperature = (parameters[2] as Number).toShort()
        val maxTemperature = (parameters[3] as Number).toShort()
        val initialTemperature = (parameters[4] as Number).toShort()

        val applianceControlRepository = get<ApplianceControlRepository>()
        val setControlUseCase = SetControlUseCase(applianceControlRepository)

        TemperatureDialogViewModel(
            applianceId,
            settingId,
            minTemperature,
            maxTemperature,
            initialTemperature,
            setControlUseCase,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }
}
