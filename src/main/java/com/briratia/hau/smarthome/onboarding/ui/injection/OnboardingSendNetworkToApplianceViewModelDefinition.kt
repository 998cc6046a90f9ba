/*
 * Builds the view model that sends a network to the appliance from three positional definition
 * parameters, three scope lookups resolved by constructor type, the network manager of the
 * resolved OnboardingScope, and the IO and main-thread schedulers.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.ui.OnboardingScope
import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSendNetworkToApplianceViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingSendNetworkToApplianceViewModelDefinition :
    (Scope, DefinitionParameters) -> OnboardingSendNetworkToApplianceViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingSendNetworkToApplianceViewModel {
        val onboardingScope = scope.get<OnboardingScope>()
        // The first three arguments are taken by position, so callers must pass exactly these
        // values in constructor order.
        return OnboardingSendNetworkToApplianceViewModel(
            parameters.component1(),
            parameters.component2(),
            parameters.component3(),
            scope.get(),
            scope.get(),
            onboardingScope.networkManager,
            scope.get(),
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }
}
