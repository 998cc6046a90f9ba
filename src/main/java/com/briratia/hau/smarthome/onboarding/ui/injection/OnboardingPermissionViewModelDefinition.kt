/*
 * Koin factory for OnboardingPermissionViewModel: the three permission use cases are resolved from
 * the scope and passed straight to the constructor, and the definition parameters are not read.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.usecase.GetMissingOnboardingPermissionsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SetOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingPermissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingPermissionViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingPermissionViewModel> {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingPermissionViewModel {
        // Each scope.get runs before the constructor, so a missing binding for any of the three
        // use cases stops the build before a view model exists.
        val isOnboardingPermissionsExplainedUseCase = scope.get<IsOnboardingPermissionsExplainedUseCase>()
        val setOnboardingPermissionsExplainedUseCase = scope.get<SetOnboardingPermissionsExplainedUseCase>()
        val getMissingOnboardingPermissionsUseCase = scope.get<GetMissingOnboardingPermissionsUseCase>()

        // The constructor takes these arguments by position in this order: the is-explained use
        // case, then the set-explained one, then the missing-permissions one.
        return OnboardingPermissionViewModel(isOnboardingPermissionsExplainedUseCase, setOnboardingPermissionsExplainedUseCase, getMissingOnboardingPermissionsUseCase)
    }

}
