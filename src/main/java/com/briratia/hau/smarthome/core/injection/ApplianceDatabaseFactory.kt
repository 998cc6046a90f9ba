/*
 * Builds the Room ApplianceDatabase for Koin on the Android context held by the scope, registering
 * the migrations declared on ApplianceDatabase.
 */
package com.briratia.hau.smarthome.core.injection

import androidx.room.Room
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceDatabaseFactory : (Scope, DefinitionParameters) -> ApplianceDatabase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ApplianceDatabase {
        // androidContext() needs Koin started with an Android context. Each invocation builds a
        // new database object on the same "appliances.db" file.
        return Room.databaseBuilder(
            scope.androidContext(),
            ApplianceDatabase::class.java,
            "appliances.db"
        ).addMigrations(*ApplianceDatabase.MIGRATIONS)
            .build()
    }
}
