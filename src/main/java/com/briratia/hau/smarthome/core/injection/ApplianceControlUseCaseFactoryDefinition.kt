/*
 * Builds an ApplianceControlUseCaseFactory for Koin from the appliance repository and the
 * appliance control repository, both resolved from the calling scope. Resolution fails if either
 * type has no binding there.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.ApplianceControlUseCaseFactory
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceControlUseCaseFactoryDefinition : (Scope, DefinitionParameters) -> ApplianceControlUseCaseFactory {
    /**
     * The parameters are ignored, so each call depends only on existing scope bindings.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplianceControlUseCaseFactory =
        ApplianceControlUseCaseFactory(
            applianceRepository = scope.get<ApplianceRepository>(),
            applianceControlRepository = scope.get<ApplianceControlRepository>()
        )
}
