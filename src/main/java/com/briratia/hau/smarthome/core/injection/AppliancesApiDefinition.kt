/*
 * Creates the AppliancesApi implementation through the Retrofit instance resolved from the Koin
 * scope. Base URL and converters come from that Retrofit binding.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.remote.AppliancesApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AppliancesApiDefinition : (Scope, DefinitionParameters) -> AppliancesApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppliancesApi =
        scope.get<Retrofit>().create(AppliancesApi::class.java)

}
