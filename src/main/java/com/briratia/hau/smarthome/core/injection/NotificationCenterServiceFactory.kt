/*
 * Koin definition that wraps the Android NotificationManager, resolved by type from the scope, in
 * a NotificationCenterServiceImpl.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.data.NotificationCenterServiceImpl
import com.briratia.hau.smarthome.core.notification.domain.NotificationCenterService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationCenterServiceFactory : (Scope, DefinitionParameters) -> NotificationCenterService {
	/**
	 * Registered as a factory, so each lookup creates a new service around a freshly resolved
	 * manager.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationCenterService =
		NotificationCenterServiceImpl(notificationManager = scope.get())
}
