/*
 * Registers the appliance, appliance-control and notification data layer into the Koin module it
 * is invoked with. APIs, the local data source and the repositories are factories, so each lookup
 * builds a new instance. The notification services and the two use-case factories are singletons
 * built on first request. Some entries delegate to definition functions that receive the scope and
 * parameters. The others construct inline and pull their dependencies with get, so those must be
 * registered elsewhere in the Koin graph before they are resolved.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.control.data.ApplianceControlRepositoryImpl
import com.briratia.hau.smarthome.core.appliances.control.data.local.ApplianceControlsDao
import com.briratia.hau.smarthome.core.appliances.control.data.remote.ApplianceControlApi
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.ApplianceControlUseCaseFactory
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceLocalDataSource
import com.briratia.hau.smarthome.core.appliances.data.remote.AppliancesApi
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.usecase.AppliancesUseCaseFactory
import com.briratia.hau.smarthome.core.notification.data.MessagingTokenService
import com.briratia.hau.smarthome.core.notification.data.NotificationTokenRepositoryImp
import com.briratia.hau.smarthome.core.notification.data.remote.NotificationsApi
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import com.briratia.hau.smarthome.core.notification.domain.NotificationTokenRepository
import com.briratia.hau.smarthome.core.preferences.domain.PreferencesRepository
import io.reactivex.schedulers.Schedulers
import org.koin.core.module.Module
import retrofit2.Retrofit

internal object AppliancesCoreDataModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            factory<AppliancesApi> { AppliancesApiDefinition(this, it) }
            factory<ApplianceLocalDataSource> { ApplianceLocalDataSourceDefinition(this, it) }
            factory<ApplianceRepository> { ApplianceRepositoryDefinition(this, it) }
            // createdAtStart = false defers creation until the first lookup, so starting Koin does
            // not build the notification stack.
            single<NotificationRepository>(createdAtStart = false) { NotificationRepositoryDefinition(this, it) }
            single<MessagingTokenService>(createdAtStart = false) { MessagingTokenServiceDefinition(this, it) }
            single<NotificationTokenRepository>(createdAtStart = false) {
                NotificationTokenRepositoryImp(
                    get<PreferencesRepository>(),
                    get<NotificationsApi>(),
                    get<MessagingTokenService>()
                )
            }
            // Retrofit must be registered elsewhere in the graph. Every lookup asks it for a new
            // ApplianceControlApi implementation.
            factory<ApplianceControlApi> { get<Retrofit>().create(ApplianceControlApi::class.java) }
            factory<ApplianceControlRepository> {
                ApplianceControlRepositoryImpl(
                    get<ApplianceControlsDao>(),
                    get<ApplianceControlApi>(),
                    Schedulers.io()
                )
            }
            // This is a single, so its block runs once. The ApplianceRepository it gets from a
            // factory then lives as long as this use-case factory.
            single<AppliancesUseCaseFactory>(createdAtStart = false) {
                AppliancesUseCaseFactory(
                    get<ApplianceRepository>(),
                    get<NotificationRepository>(),
                )
            }
            single<ApplianceControlUseCaseFactory>(createdAtStart = false) {
                ApplianceControlUseCaseFactoryDefinition(this, it)
            }
        }
    }
}
