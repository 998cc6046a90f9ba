/*
 * Adds the notification feature's definitions to a Koin module: the message adapter and the use
 * case factory are shared singletons, while the API, data source, manager and service are rebuilt
 * on each lookup. The order of registration does not matter, because Koin resolves dependencies
 * only when get is called.
 */
package com.briratia.hau.smarthome.core.injection

import org.koin.core.module.Module

internal object NotificationsCoreModuleBlock : (Module) -> Unit {
	override fun invoke(module: Module) {
		// API
		module.factory(definition = NotificationsApiFactory)

		// Message adapter
		module.single(definition = MessageAdapterFactory)

		// Data source
		module.factory(definition = NotificationLocalDataSourceFactory)

		// Android notification manager
		module.factory(definition = NotificationManagerFactory)

		// Service
		module.factory(definition = NotificationCenterServiceFactory)

		// Use case factory
		module.single(definition = NotificationsUseCaseFactoryDefinition)
	}
}
