/*
 * Declares the core Koin modules along with the qualifier names and preference keys they share.
 * Most modules wrap a named declaration block. The analytics module is written inline and stores a
 * boolean tracking flag in the same SharedPreferences file that holds the selected appliance.
 * coreModules gathers every module for startup.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.analytics.data.AnalyticsImpl
import com.briratia.hau.smarthome.core.analytics.data.AnalyticsRepositoryImpl
import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository
import com.briratia.hau.smarthome.core.preferences.BasicPreference
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val API_FACTORY = "api"

const val MOSHI_DEFAULT_FACTORY = "moshiDefault"

private const val LOGIN_API_FACTORY = "loginApi"

/**
 * Qualifier of the SharedPreferences binding. Both the appliance local data source and the
 * analytics repository resolve it, so they share one file.
 */
const val PREF_FILENAME = "appliances"

private const val ENCRYPTED_PREF_FILENAME = "SmartDevicePreferences"

/**
 * Matches the literal key in ApplianceLocalDataSourceDefinition. Changing only one of them splits
 * the stored selection.
 */
private const val KEY_SELECTED_APPLIANCE_PREF = "selected_appliance"

private const val KEY_ANALYTICS_TRACKING_PREF = "analytics_tracking"

val coreModule = module(moduleDeclaration = coreModuleDeclaration)

val coreRemoteDataModule = module(moduleDeclaration = coreRemoteDataModuleDeclaration)

val analyticsCoreDataModule = module {

    // The tracking preference reads false until a value has been stored.
    single<AnalyticsRepository> {
        AnalyticsRepositoryImpl(
            preferences = BasicPreference(
                sharedPreferences = get(named(PREF_FILENAME)),
                key = KEY_ANALYTICS_TRACKING_PREF,
                defaultValue = false,
            )
        )
    }
    // androidContext() fails unless Koin was started with an Android context. The repository comes
    // from the single declared above.
    single<Analytics> {
        AnalyticsImpl(
            context = androidContext(),
            repository = get()
        )
    }
}

val appliancesCoreDataModule = module(moduleDeclaration = AppliancesCoreDataModule)

val legalCoreModule = module(moduleDeclaration = legalCoreModuleDeclaration)

val notificationsCoreModule = module(moduleDeclaration = NotificationsCoreModuleBlock)

val profileCoreModule = module(moduleDeclaration = ProfileCoreModuleDefinition)

val coreLocalDataModule = module(moduleDeclaration = coreLocalDataModuleDeclaration)

/**
 * Koin can only resolve definitions from modules in this list.
 */
val coreModules = listOf(
    coreModule,
    coreRemoteDataModule,
    coreLocalDataModule,
    analyticsCoreDataModule,
    appliancesCoreDataModule,
    notificationsCoreModule,
    legalCoreModule,
    profileCoreModule,
)
