/*
 * Declares the Room database that holds appliances, their zones, controls and notifications in one
 * schema, with converters registered for the entity fields that need them. Room generates the
 * implementation, and each abstract accessor returns a DAO bound to this database. The version
 * constant and the migration list must move together: raising DATABASE_VERSION needs a matching
 * Migration in MIGRATIONS, or an older database has no upgrade path.
 */
package com.briratia.hau.smarthome.core.appliances.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

import com.briratia.hau.smarthome.core.appliances.control.data.local.ApplianceControlsDao
import com.briratia.hau.smarthome.core.appliances.control.data.local.converters.ControlTypeConverter
import com.briratia.hau.smarthome.core.appliances.control.data.local.converters.DateConverter
import com.briratia.hau.smarthome.core.appliances.control.data.local.converters.OnboardingStatusConverter
import com.briratia.hau.smarthome.core.appliances.control.data.local.converters.TemperatureUnitConverter
import com.briratia.hau.smarthome.core.appliances.control.data.local.model.ControlEntity
import com.briratia.hau.smarthome.core.appliances.data.local.converters.ApplianceTypeConverter
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceZoneEntity
import com.briratia.hau.smarthome.core.notification.data.local.NotificationDao
import com.briratia.hau.smarthome.core.notification.data.local.model.NotificationEntity

/**
 * With exportSchema false, Room writes no schema JSON file for this version.
 */
@Database(
    entities = [ApplianceEntity::class, ApplianceZoneEntity::class, ControlEntity::class, NotificationEntity::class],
    version = ApplianceDatabase.DATABASE_VERSION,
    exportSchema = false
)
@TypeConverters(
    ApplianceTypeConverter::class,
    TemperatureUnitConverter::class,
    OnboardingStatusConverter::class,
    ControlTypeConverter::class,
    DateConverter::class
)
abstract class ApplianceDatabase : RoomDatabase() {

    abstract fun appliancesDao(): AppliancesDao

    abstract fun applianceControlsDao(): ApplianceControlsDao

    abstract fun notificationDao(): NotificationDao

    abstract fun applianceZonesDao(): ApplianceZonesDao

    companion object {
        /**
         * MigrationFrom1To2 brings version 1 databases up to this value.
         */
        const val DATABASE_VERSION = 2

        /**
         * Internal, so it is visible across the module. Each entry covers one version step, and
         * Room chains the steps to reach DATABASE_VERSION.
         */
        internal val MIGRATIONS = arrayOf<Migration>(
            MigrationFrom1To2
        )
    }
}
