/*
 * Builds the Retrofit instance for profile and login calls. It points at the login URL of the
 * build's server type and uses the OkHttp client and converter qualified "api" and the unqualified
 * call adapter factory.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.BuildConfig
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object ProfileRetrofitFactory : (Scope, DefinitionParameters) -> Retrofit {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
		// Retrofit tries converter factories in the order they are added. So strings and
		// primitives go through ScalarsConverterFactory before the "api" converter sees them.
		return Retrofit.Builder()
			.client(scope.get<OkHttpClient>(named("api")))
			.baseUrl(BuildConfig.serverType.loginUrl)
			.addCallAdapterFactory(scope.get<CallAdapter.Factory>())
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(scope.get<Converter.Factory>(named("api")))
			.build()
	}
}
