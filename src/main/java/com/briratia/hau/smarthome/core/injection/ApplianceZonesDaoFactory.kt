/*
 * Supplies the ApplianceZonesDao for Koin by resolving the ApplianceDatabase from the same scope
 * and returning its zones DAO.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceZonesDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceZonesDaoFactory : (Scope, DefinitionParameters) -> ApplianceZonesDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplianceZonesDao {
        // The DAO comes from whichever ApplianceDatabase instance the Koin graph hands back.
        val applianceDatabase = scope.get<ApplianceDatabase>()
        return applianceDatabase.applianceZonesDao()
    }
}
