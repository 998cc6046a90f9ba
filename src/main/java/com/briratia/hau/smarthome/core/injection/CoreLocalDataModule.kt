/*
 * Koin module body registering singletons for four factory objects, each given the resolving scope
 * and parameters, plus the notification DAO.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import org.koin.dsl.ModuleDeclaration

internal val coreLocalDataModuleDeclaration: ModuleDeclaration = {
    single { ApplianceDatabaseFactory(this, it) }
    single { AppliancesDaoFactory(this, it) }
    single { ApplianceZonesDaoFactory(this, it) }
    single { ApplianceControlsDaoFactory(this, it) }
    single { get<ApplianceDatabase>().notificationDao() }
}
