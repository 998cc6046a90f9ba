package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import org.koin.dsl.module

internal val coreLocalDataModule = module {
    single { applianceDatabaseDefinition(it) }
    single { appliancesDaoDefinition(it) }
    single { applianceZonesDaoDefinition(it) }
    single { applianceControlsDaoDefinition(it) }
    // Unlike the other DAOs, this one is taken from the ApplianceDatabase singleton itself, so
    // both share one database instance.
    single { get<ApplianceDatabase>().notificationDao() }
}
