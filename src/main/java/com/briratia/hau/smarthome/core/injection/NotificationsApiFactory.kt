/*
 * Koin definition that creates the NotificationsApi interface from the unqualified Retrofit in the
 * scope, not the one named "loginApi" used for user calls.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.data.remote.NotificationsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NotificationsApiFactory : (Scope, DefinitionParameters) -> NotificationsApi {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsApi =
		scope.get<Retrofit>().create(NotificationsApi::class.java)
}
