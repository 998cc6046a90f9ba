/*
 * Builds the Wi-Fi selection view model. Its first dependency is resolved by type from the scope,
 * and the IO scheduler and Android main-thread scheduler are passed in as constructor arguments.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.ui.pages.OnboardingSelectWifiViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingSelectWifiViewModelDefinition :
    (Scope, DefinitionParameters) -> OnboardingSelectWifiViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingSelectWifiViewModel =
        OnboardingSelectWifiViewModel(
            scope.get(),
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
}
