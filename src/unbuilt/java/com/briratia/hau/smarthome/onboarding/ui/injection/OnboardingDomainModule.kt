/*
 * Registers the onboarding domain layer with Koin. Each definition is a private lambda with Scope
 * as receiver, so every bare get() resolves a constructor argument by its declared type from the
 * same container. invoke only records the definitions and nothing is built until a type is
 * requested, so the order of the registration calls does not affect resolution.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.repository.OnboardingRepository
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetMissingOnboardingPermissionsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningDataUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningStatusUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningWifiUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SendEmptyCredentialsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SetOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.TransmitDataToSdbUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.VerifyConnectedWifiNetworkUseCase
import com.briratia.hau.smarthome.onboarding.ui.OnboardingScope
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as a Module receiver function so it can be passed wherever Koin expects a module
 * declaration block. The private definition properties below are initialized when the object is
 * first accessed, which is before invoke can read them.
 */
internal object OnboardingDomainModule : Module.() -> Unit {
    // Registers everything in the root scope: the onboarding scope and repository as singletons,
    // the use cases as factories.
    override fun invoke(module: Module) {
        // As a single, one OnboardingScope is shared, so view models that take its networkManager
        // from the same container see the same instance.
        module.single(definition = OnboardingScopeDefinition)
        // The repository's two constructor arguments must themselves be registered in the
        // container, or Koin fails when the repository is first requested.
        module.single(definition = OnboardingRepositoryDefinition)
        // Factories give each request a new use case instance, and none of them is reused.
        module.factory(definition = IsOnboardingPermissionsExplainedDefinition)
        module.factory(definition = SetOnboardingPermissionsExplainedDefinition)
        module.factory(definition = IsOnboardingPermissionsGrantedDefinition)
        module.factory(definition = GetMissingOnboardingPermissionsDefinition)
        module.factory(definition = GetProvisioningWifiDefinition)
        module.factory(definition = TransmitDataToSdbDefinition)
        module.factory(definition = GetProvisioningDataDefinition)
        module.factory(definition = GetProvisioningStatusDefinition)
        module.factory(definition = SendEmptyCredentialsDefinition)
        module.factory(definition = VerifyConnectedWifiNetworkDefinition)
    }

    /**
     * Takes no dependencies and ignores the parameters. Because it is registered as single, the
     * lambda runs on the first request and that result is reused.
     */
    private val OnboardingScopeDefinition: Scope.(DefinitionParameters) -> OnboardingScope = { OnboardingScope() }

    private val OnboardingRepositoryDefinition: Scope.(DefinitionParameters) -> OnboardingRepository =
        { OnboardingRepository(get(), get()) }

    private val IsOnboardingPermissionsExplainedDefinition: Scope.(DefinitionParameters) -> IsOnboardingPermissionsExplainedUseCase =
        { IsOnboardingPermissionsExplainedUseCase(get()) }

    private val SetOnboardingPermissionsExplainedDefinition: Scope.(DefinitionParameters) -> SetOnboardingPermissionsExplainedUseCase =
        { SetOnboardingPermissionsExplainedUseCase(get()) }

    /**
     * Each get() is typed from its constructor position, so reordering the constructor's
     * parameters changes which registrations are looked up.
     */
    private val IsOnboardingPermissionsGrantedDefinition: Scope.(DefinitionParameters) -> IsOnboardingPermissionsGrantedUseCase =
        { IsOnboardingPermissionsGrantedUseCase(get(), get()) }

    private val GetMissingOnboardingPermissionsDefinition: Scope.(DefinitionParameters) -> GetMissingOnboardingPermissionsUseCase =
        { GetMissingOnboardingPermissionsUseCase(get(), get()) }

    private val TransmitDataToSdbDefinition: Scope.(DefinitionParameters) -> TransmitDataToSdbUseCase =
        { TransmitDataToSdbUseCase(get()) }

    private val GetProvisioningStatusDefinition: Scope.(DefinitionParameters) -> GetProvisioningStatusUseCase =
        { GetProvisioningStatusUseCase(get()) }

    private val GetProvisioningDataDefinition: Scope.(DefinitionParameters) -> GetProvisioningDataUseCase =
        { GetProvisioningDataUseCase(get()) }

    private val SendEmptyCredentialsDefinition: Scope.(DefinitionParameters) -> SendEmptyCredentialsUseCase =
        { SendEmptyCredentialsUseCase(get()) }

    private val GetProvisioningWifiDefinition: Scope.(DefinitionParameters) -> GetProvisioningWifiUseCase =
        { GetProvisioningWifiUseCase(get()) }

    /**
     * Built with no arguments, so this factory never reads from the container.
     */
    private val VerifyConnectedWifiNetworkDefinition: Scope.(DefinitionParameters) -> VerifyConnectedWifiNetworkUseCase =
        { VerifyConnectedWifiNetworkUseCase() }
}
