/*
 * Builds OnboardingVerifyConnectionViewModel for Koin from the OnboardingInfo in the definition
 * parameters, two use cases resolved from the scope and the Android main-thread scheduler; no IO
 * scheduler is created here.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.VerifyConnectedWifiNetworkUseCase
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingVerifyConnectionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingVerifyConnectionViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingVerifyConnectionViewModel> {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingVerifyConnectionViewModel {
        // Reads the first definition parameter as OnboardingInfo, so the caller must supply it
        // first when requesting this view model.
        val onboardingInfo = parameters.component1<OnboardingInfo>()

        val isOnboardingPermissionsGrantedUseCase = scope.get<IsOnboardingPermissionsGrantedUseCase>()
        val verifyConnection = scope.get<VerifyConnectedWifiNetworkUseCase>()
        val schedulerMainThread = AndroidSchedulers.mainThread()

        // The constructor order differs from the connect definition: use cases first, then
        // OnboardingInfo, then the scheduler.
        return OnboardingVerifyConnectionViewModel(isOnboardingPermissionsGrantedUseCase, verifyConnection, onboardingInfo, schedulerMainThread)
    }

}
