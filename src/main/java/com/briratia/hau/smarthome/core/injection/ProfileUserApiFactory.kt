/*
 * Koin definition that creates UserApi from the Retrofit qualified "loginApi", so user calls use
 * that instance's base URL and converters instead of the default Retrofit's.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.user.data.remote.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProfileUserApiFactory : (Scope, DefinitionParameters) -> UserApi {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): UserApi {
		return scope.get<Retrofit>(named("loginApi")).create(UserApi::class.java)
	}
}
