package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import com.briratia.hau.smarthome.core.appliances.data.local.AppliancesDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppliancesDaoFactory : (Scope, DefinitionParameters) -> AppliancesDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppliancesDao {
        // Needs an ApplianceDatabase binding; the DAO is tied to whichever database instance that
        // lookup returns.
        val applianceDatabase = scope.get<ApplianceDatabase>()
        return applianceDatabase.appliancesDao()
    }
}
