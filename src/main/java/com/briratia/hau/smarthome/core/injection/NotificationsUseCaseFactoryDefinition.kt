/*
 * Koin definition that assembles the NotificationsUseCaseFactory from four dependencies resolved
 * by type: the token, notification and appliance repositories plus the notification center
 * service.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsUseCaseFactoryDefinition : (Scope, DefinitionParameters) -> NotificationsUseCaseFactory {
	/**
	 * As a singleton, this keeps the service instance resolved on its first lookup, even though
	 * the service itself is registered as a factory.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsUseCaseFactory =
		NotificationsUseCaseFactory(
			notificationTokenRepository = scope.get(),
			notificationRepository = scope.get(),
			applianceRepository = scope.get(),
			notificationCenterService = scope.get(),
		)
}
