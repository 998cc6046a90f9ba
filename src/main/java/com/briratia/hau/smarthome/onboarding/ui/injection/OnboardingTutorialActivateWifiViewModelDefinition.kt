/*
 * Koin factory that builds OnboardingTutorialActivateWifiViewModel from one scope-resolved
 * IsOnboardingPermissionsGrantedUseCase, ignoring the definition parameters; the load-provisioning
 * and reset-wifi definitions have this same dependency shape.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingTutorialActivateWifiViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingTutorialActivateWifiViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingTutorialActivateWifiViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingTutorialActivateWifiViewModel {
        val isOnboardingPermissionsGrantedUseCase = scope.get<IsOnboardingPermissionsGrantedUseCase>()

        // Unlike the connect and verify definitions, this one supplies no scheduler.
        return OnboardingTutorialActivateWifiViewModel(isOnboardingPermissionsGrantedUseCase)
    }
}
