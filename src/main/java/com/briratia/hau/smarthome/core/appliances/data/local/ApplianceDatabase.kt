package com.briratia.hau.smarthome.core.appliances.data.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import com.briratia.hau.smarthome.core.appliances.control.data.local.ApplianceControlsDao
import com.briratia.hau.smarthome.core.notification.data.local.NotificationDao

abstract class ApplianceDatabase : RoomDatabase() {

    abstract fun appliancesDao(): AppliancesDao

    abstract fun applianceControlsDao(): ApplianceControlsDao

    abstract fun notificationDao(): NotificationDao

    abstract fun applianceZonesDao(): ApplianceZonesDao

    companion object {
        /**
         * Must equal the highest migration target. Raising it needs a matching Migration added to
         * MIGRATIONS.
         */
        const val DATABASE_VERSION = 2

        internal val MIGRATIONS = arrayOf<Migration>(
            MigrationFrom1To2
        )
    }
}
