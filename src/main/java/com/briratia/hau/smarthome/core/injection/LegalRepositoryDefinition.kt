/*
 * Koin definition for the LegalRepository that LegalCoreModuleBlock registers as a single
 * instance, so it runs at most once per Koin container.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LegalRepositoryDefinition : (Scope, DefinitionParameters) -> LegalRepository {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): LegalRepository = TODO()
}
