/*
 * Builds OnboardingPageInformation from the first definition parameter and a flag that is the
 * inverse of the permissions-granted use case. The check runs once, when this definition is
 * invoked, so a later permission change does not update an instance already built.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingPageInformation
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingPageInformationDefinition :
    (Scope, DefinitionParameters) -> OnboardingPageInformation {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingPageInformation =
        OnboardingPageInformation(
            parameters.component1(),
            !scope.get<IsOnboardingPermissionsGrantedUseCase>().invoke()
        )
}
