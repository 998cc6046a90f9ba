/*
 * Koin definition that builds a LegalApi client from the scope's unqualified Retrofit instance;
 * each call gives a new Retrofit proxy.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.legal.data.remote.LegalApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LegalApiDefinition : (Scope, DefinitionParameters) -> LegalApi {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): LegalApi = scope.get<Retrofit>().create(LegalApi::class.java)
}
