/*
 * Creates the ApplianceLocalDataSource for Koin. It joins two DAOs, resolved by type from the
 * scope, with a string preference that stores the selected appliance.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceLocalDataSource
import com.briratia.hau.smarthome.core.preferences.BasicPreference
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ApplianceLocalDataSourceDefinition : (Scope, DefinitionParameters) -> ApplianceLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplianceLocalDataSource {
        // Reads from the SharedPreferences bound under PREF_FILENAME, and the default is an empty
        // string. The key literal has the same value as KEY_SELECTED_APPLIANCE_PREF in ModulesKt.
        val pref = BasicPreference(scope.get(named(PREF_FILENAME)), "selected_appliance", "")
        return ApplianceLocalDataSource(
            appliancesDao = scope.get(),
            appliancesZonesDao = scope.get(),
            selectedAppliancePreference = pref
        )
    }
}
