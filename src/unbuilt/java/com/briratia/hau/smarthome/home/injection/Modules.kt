// Outside the build: the foreign twins cut unchanged from home/injection/Modules.kt of the first
// commit. They name classes that exist nowhere in this program (TemperatureControlFragment,
// AgentApplianceDashboardProvider, GetFridge*UseCase, ...); the real wiring is HomeModuleDsl,
// IceMakerControlModuleDsl, RegistrationModuleDefinition and TemperatureControlModule.kt.
package com.briratia.hau.smarthome.home.injection

/**
 * Binds the temperature control screen: a router that lives in the fragment's scope and a view
 * model built from two injection parameters. The first parameter is the appliance master types,
 * and the second is the appliance UUID.
 */
val temperatureControlModule = module {
    // Each TemperatureControlFragment scope gets one router, and every request within that scope
    // returns the same instance.
    scope<TemperatureControlFragment> {
        // The router takes no dependencies, so nothing here has to be resolved before the fragment
        // scope exists.
        scoped { TemperatureControlRouter() }
    }

    // The first parameter falls back to an empty array when it is absent or is not an
    // Array<String>, so parametersOf(null, uuid) still builds. A missing or mistyped second
    // parameter makes error() throw IllegalStateException while the view model is created. Both
    // fridge use cases read that same second parameter, so they always target one appliance. Work
    // runs on Schedulers.io() and results arrive on the Android main thread.
    viewModel { parameters ->

        TemperatureControlViewModel(
            applianceMasterTypes =
                parameters.component1<Any?>() as? Array<String>
                    ?: arrayOf(),
            getControlledApplianceUseCase = GetControlledApplianceUseCase(get()),
            getControlledApplianceUUIDUseCase =
                GetControlledApplianceUUIDUseCase(get()),
            getFridgeTemperatureSetpointUseCase =
                GetFridgeTemperatureSetpointUseCase(
                    applianceUUID =
                        parameters.component2<Any?>() as? ApplianceUUID
                            ?: error("No appliance UUID not provided. Please provide it as the second parameter of injection."),
                    applianceRepository = get()
                ),
            getFridgeLastEditedTimeUseCase =
                GetFridgeLastEditedTimeUseCase(
                    applianceUUID =
                        parameters.component2<Any?>() as? ApplianceUUID
                            ?: error("No appliance UUID not provided. Please provide it as the second parameter of injection."),
                    applianceRepository = get()
                ),
            getRemoteTimeUseCase = GetRemoteTimeUseCase(
                remoteTimeRepository = get(),
                subscriberScheduler = Schedulers.io(),
                observerScheduler = AndroidSchedulers.mainThread()
            ),
            getRemoteConfigForMaximumPossibleControlledAppliancesUseCase =
                GetRemoteConfigForMaximumPossibleControlledAppliancesUseCase(get()),
            getRemoteConfigForControlExpirationMinutesUseCase =
                GetRemoteConfigForControlExpirationMinutesUseCase(get()),
            controlFridgeTemperatureUseCase = ControlFridgeTemperatureUseCase(get()),
            executionScheduler = Schedulers.io(),
            resultScheduler = AndroidSchedulers.mainThread()
        )
    }
}

/**
 * Binds the ice maker screen in the same shape as the temperature control binding. It swaps in the
 * ice maker status, last-edited and control use cases.
 */
val iceMakerControlModule = module {
    // Each IceMakerControlFragment scope holds its own router, shared by everything resolved
    // within that fragment's scope.
    scope<IceMakerControlFragment> {
        scoped { IceMakerControlRouter() }
    }

    // The parameter rules match the temperature control view model. A missing master types array
    // becomes empty, while a missing or mistyped ApplianceUUID throws at creation. Both ice maker
    // use cases share the one UUID.
    viewModel { parameters ->

        IceMakerControlViewModel(
            applianceMasterTypes =
                parameters.component1<Any?>() as? Array<String>
                    ?: arrayOf(),
            getControlledApplianceUseCase = GetControlledApplianceUseCase(get()),
            getControlledApplianceUUIDUseCase =
                GetControlledApplianceUUIDUseCase(get()),
            getFridgeIceMakerStatusUseCase =
                GetFridgeIceMakerStatusUseCase(
                    applianceUUID =
                        parameters.component2<Any?>() as? ApplianceUUID
                            ?: error("No appliance UUID not provided. Please provide it as the second parameter of injection."),
                    applianceRepository = get()
                ),
            getFridgeIceMakerLastEditedTimeUseCase =
                GetFridgeIceMakerLastEditedTimeUseCase(
                    applianceUUID =
                        parameters.component2<Any?>() as? ApplianceUUID
                            ?: error("No appliance UUID not provided. Please provide it as the second parameter of injection."),
                    applianceRepository = get()
                ),
            getRemoteTimeUseCase = GetRemoteTimeUseCase(
                remoteTimeRepository = get(),
                subscriberScheduler = Schedulers.io(),
                observerScheduler = AndroidSchedulers.mainThread()
            ),
            getRemoteConfigForMaximumPossibleControlledAppliancesUseCase =
                GetRemoteConfigForMaximumPossibleControlledAppliancesUseCase(get()),
            getRemoteConfigForControlExpirationMinutesUseCase =
                GetRemoteConfigForControlExpirationMinutesUseCase(get()),
            controlFridgeIceMakerStatusUseCase = ControlFridgeIceMakerStatusUseCase(get()),
            executionScheduler = Schedulers.io(),
            resultScheduler = AndroidSchedulers.mainThread()
        )
    }
}

/**
 * Binds the appliance registration screen: a fragment-scoped router and a view model with an
 * auth-code step and a registration step.
 */
val registrationModule = module {
    // Scoping to RegisterApplianceFragment gives each registration fragment instance its own
    // AddApplianceRouter.
    scope<RegisterApplianceFragment> {
        scoped { AddApplianceRouter() }
    }

    // Unlike the control bindings, the master types parameter is required here: without an
    // Array<String> first, error() throws instead of defaulting to an empty array. The cooling and
    // freezing error-message use cases each resolve their extractor and repository from the
    // container.
    viewModel { parameters ->
        AddApplianceViewModel(
            applianceMasterTypes = parameters.component1<Any?>() as? Array<String>
                ?: error("No appliance master types set. Please provide them as the first parameter of injection."),
            getAuthCodeUseCase = GetAuthCodeUseCase(get()),
            registerApplianceUseCase = RegisterApplianceUseCase(get()),
            subscriberScheduler = Schedulers.io(),
            observerScheduler = AndroidSchedulers.mainThread(),
            getCoolingErrorMessageUseCase = GetCoolingErrorMessageUseCase(
                applianceExtractor = get(),
                appliancesRepository = get()
            ),
            getFreezingErrorMessageUseCase = GetFreezingErrorMessageUseCase(
                applianceExtractor = get(),
                appliancesRepository = get()
            ))
    }
}

/**
 * Binds the dashboard screen: a fragment-scoped router and a view model that takes no injection
 * parameters.
 */
val homeModule = module {
    scope<HomeFragment> {
        scoped { HomeRouter() }
    }

    // The dashboard provider is resolved under its concrete agent type and passed on as
    // ApplianceDashboardProvider. Resolution fails when the view model is created if no such
    // definition is loaded.
    viewModel {
        HomeViewModel(
            getApplianceDashboardsUseCase = GetApplianceDashboardsUseCase(
                applianceDashboardProvider = get<AgentApplianceDashboardProvider>() as ApplianceDashboardProvider,
                applianceRepository = get()
            ),
            logoutUseCase = LogoutUseCase(authenticationManager = get()),
            clearDataAfterLogoutUseCase = ClearDataAfterLogoutUseCase()
        )
    }
}

// Each delegate loads its Koin modules only once, on first access.
private val loadHomeModules by lazy {
    // Runs only on the first read of the delegate. The home module and the three provider modules'
    // definitions are loaded together in one call.
    loadKoinModules(
        listOf(
            homeModule,
            getFridgeFreezerDashboardProviderModule().module,
            getAgentDashboardProviderModule().module,
            getApplianceSerialNumberProviderModule().module
        )
    )
}

/**
 * Loads the auth-code and dashboard-updater modules alongside the temperature control module.
 */
private val loadTemperatureControlModules by lazy {
    loadKoinModules(
        listOf(
            getAgentAuthCodeModule().module,
            getDashboardUpdaterModule().module,
            temperatureControlModule
        )
    )
}

/**
 * Lists the same auth-code and dashboard-updater modules as the temperature control loader. The
 * two lazies are independent, so reading both loads those shared modules twice.
 */
private val loadIceMakerControlModules by lazy {
    loadKoinModules(
        listOf(
            getAgentAuthCodeModule().module,
            getDashboardUpdaterModule().module,
            iceMakerControlModule
        )
    )

}

