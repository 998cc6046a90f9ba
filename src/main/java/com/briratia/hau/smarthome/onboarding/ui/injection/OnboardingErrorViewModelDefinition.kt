/*
 * Builds the onboarding error view model for Koin from the network manager of the OnboardingScope
 * resolved in the given scope; the definition parameters are ignored.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.ui.OnboardingScope
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingErrorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingErrorViewModelDefinition : (Scope, DefinitionParameters) -> OnboardingErrorViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingErrorViewModel =
        OnboardingErrorViewModel(scope.get<OnboardingScope>().networkManager)
}
