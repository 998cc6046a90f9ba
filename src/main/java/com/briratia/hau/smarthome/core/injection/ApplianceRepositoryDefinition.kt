/*
 * Binds ApplianceRepository to ApplianceRepositoryImpl. Both constructor arguments are inferred by
 * type from the Koin scope, so each needs a matching unqualified binding.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.ApplianceRepositoryImpl
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceRepositoryDefinition : (Scope, DefinitionParameters) -> ApplianceRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplianceRepository =
        ApplianceRepositoryImpl(scope.get(), scope.get())
}
