/*
 * Koin definition that builds a NotificationLocalDataSource around the notification DAO resolved
 * by type; some loaded module must register that DAO, or the lookup throws.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.data.local.NotificationLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationLocalDataSourceFactory : (Scope, DefinitionParameters) -> NotificationLocalDataSource {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationLocalDataSource =
		NotificationLocalDataSource(notificationDao = scope.get())
}
