/*
 * Fills a Koin module with the registration flow's bindings: view models for the serial and name
 * steps, a factory for DeleteApplianceUseCase, and one router per registration fragment scope. Use
 * cases are built inline from repositories looked up in the graph, so those repositories must be
 * defined in some loaded module before any of these objects are first resolved. Work is set to run
 * on the io scheduler, with the Android main thread scheduler passed in for delivering results.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.usecase.SelectApplianceUseCase
import com.briratia.hau.smarthome.home.registration.domain.repository.RegistrationRepository
import com.briratia.hau.smarthome.home.registration.domain.usecases.DeleteApplianceUseCase
import com.briratia.hau.smarthome.home.registration.domain.usecases.RegisterApplianceUseCase
import com.briratia.hau.smarthome.home.registration.domain.usecases.RegisterNameUseCase
import com.briratia.hau.smarthome.home.registration.ui.RegistrationNameFragment
import com.briratia.hau.smarthome.home.registration.ui.RegistrationNameRouter
import com.briratia.hau.smarthome.home.registration.ui.RegistrationNameViewModel
import com.briratia.hau.smarthome.home.registration.ui.RegistrationOldSdbFragment
import com.briratia.hau.smarthome.home.registration.ui.RegistrationOldSdbRouter
import com.briratia.hau.smarthome.home.registration.ui.RegistrationSerialFragment
import com.briratia.hau.smarthome.home.registration.ui.RegistrationSerialRouter
import com.briratia.hau.smarthome.home.registration.ui.RegistrationSerialViewModel
import androidx.work.WorkManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Writes its definitions into whatever Module it is invoked with rather than building and
 * returning a new one.
 */
internal object RegistrationModuleDefinition: (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // Unqualified, so a plain viewModel lookup finds it; each view model instance gets its
            // own RegisterApplianceUseCase rather than a shared one.
            viewModel<RegistrationSerialViewModel> {
                RegistrationSerialViewModel(
                    RegisterApplianceUseCase(get<RegistrationRepository>()),
                    Schedulers.io(),
                    AndroidSchedulers.mainThread(),
                )
            }

            // The first injection parameter must be the serial string, e.g. parametersOf(serial).
            // override = true lets this replace an earlier definition of the same ViewModel.
            // Qualified by its fragment, so profile's own definition of this ViewModel (rename,
            // which neither selects nor deletes) never stands in for it, nor it for profile's.
            viewModel<RegistrationNameViewModel>(named<RegistrationNameFragment>(), override = true) { (serial: String) ->
                RegistrationNameViewModel(
                    serialNumber = SerialNumber(serial),
                    registerNameUseCase = RegisterNameUseCase(
                        registrationRepository = get<RegistrationRepository>(),
                        applianceRepository = get<ApplianceRepository>(),
                    ),
                    selectApplianceUseCase = SelectApplianceUseCase(get<ApplianceRepository>()),
                    backgroundScheduler = Schedulers.io(),
                    mainScheduler = AndroidSchedulers.mainThread(),
                    workManager = WorkManager.getInstance(androidContext()),
                )
            }

            // A factory returns a new DeleteApplianceUseCase on every lookup, resolving both
            // repositories at that moment, so a missing repository binding surfaces only when the
            // use case is requested.
            factory {
                DeleteApplianceUseCase(
                    applianceControlRepository = get<ApplianceControlRepository>(),
                    applianceRepository = get<ApplianceRepository>(),
                )
            }

            // Each router is scoped to its fragment type, so lookups within one scope share a
            // single instance, which is released when that scope closes.
            scope<RegistrationSerialFragment> {
                scoped { RegistrationSerialRouter() }
            }

            // Gives the name step its own router, separate from the serial step's.
            scope<RegistrationNameFragment> {
                scoped { RegistrationNameRouter() }
            }

            // Gives the old Sdb screen its own router, kept apart from the other two steps.
            scope<RegistrationOldSdbFragment> {
                scoped { RegistrationOldSdbRouter() }
            }
        }
    }
}
