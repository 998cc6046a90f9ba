/*
 * Builds an OnboardingConnectToAccessPointViewModel for Koin: the caller's OnboardingInfo comes
 * from the definition parameters, the network manager and LocationPermissions come from the scope,
 * and RxJava's main-thread and IO schedulers are created here before all five go to the
 * constructor.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.core.network.LocationPermissions
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.ui.OnboardingScope
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingConnectToAccessPointViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingConnectToAccessPointViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingConnectToAccessPointViewModel> {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingConnectToAccessPointViewModel {
        // OnboardingInfo must be the first definition parameter, because it is read by position,
        // not by type.
        val onboardingInfo = parameters.component1<OnboardingInfo>()

        val wifiNetworkManager = scope.get<OnboardingScope>().networkManager
        val locationPermissions = scope.get<LocationPermissions>()

        val schedulerMainThread = AndroidSchedulers.mainThread()
        val schedulerIoThread = Schedulers.io()

        // Both schedulers have the same type, so only the argument order keeps main thread ahead
        // of IO.
        return OnboardingConnectToAccessPointViewModel(onboardingInfo, wifiNetworkManager, locationPermissions, schedulerMainThread, schedulerIoThread)
    }

}
