package com.briratia.hau.smarthome.core.injection

import org.koin.core.module.Module

/**
 * Factories create a new instance per resolution, singles one instance for the module's lifetime.
 */
internal object NotificationsCoreModuleBlock : (Module) -> Unit {
	override fun invoke(module: Module) {
		// API
		module.factory(NotificationsApiFactory)

		// Message adapter
		module.single(MessageAdapterFactory)

		// Data source
		module.factory(NotificationLocalDataSourceFactory)

		// Android notification manager
		module.factory(NotificationManagerFactory)

		// Service
		module.factory(NotificationCenterServiceFactory)

		// Use case factory
		module.single(NotificationsUseCaseFactoryDefinition)
	}
}
