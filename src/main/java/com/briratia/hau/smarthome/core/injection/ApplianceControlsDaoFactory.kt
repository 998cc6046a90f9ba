/*
 * Supplies the ApplianceControlsDao for Koin by resolving the ApplianceDatabase from the same
 * scope and asking it for its controls DAO.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.control.data.local.ApplianceControlsDao
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceControlsDaoFactory : (Scope, DefinitionParameters) -> ApplianceControlsDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplianceControlsDao {
        // Whether this shares one database depends on how ApplianceDatabase itself is registered.
        val applianceDatabase = scope.get<ApplianceDatabase>()
        return applianceDatabase.applianceControlsDao()
    }
}
