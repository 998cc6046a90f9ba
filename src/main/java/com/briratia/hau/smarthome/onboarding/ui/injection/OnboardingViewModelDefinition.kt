/*
 * Builds the top-level OnboardingViewModel for Koin: the caller's OnboardingInfo is read from the
 * definition parameters and also forwarded to resolve OnboardingPageInformation, while the whole
 * OnboardingScope, two use cases and the main-thread and IO schedulers are gathered for one
 * constructor call.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingPageInformation
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningDataUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SendEmptyCredentialsUseCase
import com.briratia.hau.smarthome.onboarding.ui.OnboardingScope
import com.briratia.hau.smarthome.onboarding.ui.OnboardingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object OnboardingViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingViewModel> {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingViewModel {
        val onboardingInfo = parameters.component1<OnboardingInfo>()

        // parametersOf forwards this same OnboardingInfo, so the page-information definition
        // receives the same instance that this view model gets.
        val onboardingPageInformation = scope.get<OnboardingPageInformation> { parametersOf(onboardingInfo) }
        // Passes the entire OnboardingScope, whereas the connect-to-access-point definition takes
        // only its networkManager.
        val onboardingScope = scope.get<OnboardingScope>()
        val getProvisioningDataUseCase = scope.get<GetProvisioningDataUseCase>()
        val sendEmptyCredentialsUseCase = scope.get<SendEmptyCredentialsUseCase>()

        val schedulerMainThread = AndroidSchedulers.mainThread()
        val schedulerIoThread = Schedulers.io()

        // Both schedulers are Scheduler values, so only the argument order keeps the main thread
        // ahead of IO.
        return OnboardingViewModel(
            onboardingInfo,
            onboardingPageInformation,
            onboardingScope,
            getProvisioningDataUseCase,
            sendEmptyCredentialsUseCase,
            schedulerMainThread,
            schedulerIoThread)
    }

}
