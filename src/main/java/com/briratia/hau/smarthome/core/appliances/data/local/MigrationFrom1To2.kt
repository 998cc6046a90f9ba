/*
 * Upgrades the schema from version 1 to 2 by adding four nullable TEXT columns to appliances.
 * Existing rows get NULL in each column, and no data is copied or dropped.
 */
package com.briratia.hau.smarthome.core.appliances.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            execSQL("ALTER TABLE `appliances` ADD COLUMN `information_model_type` TEXT;");
            execSQL("ALTER TABLE `appliances` ADD COLUMN `information_display_position` TEXT;");
            execSQL("ALTER TABLE `appliances` ADD COLUMN `information_connectivity_solution_type` TEXT;");
            execSQL("ALTER TABLE `appliances` ADD COLUMN `information_display_design_id` TEXT;");
        }
    }
}
