/*
 * Opens ApplianceDatabase through the app's ApplianceDatabaseFactory, registered in a throwaway
 * Koin application with the Robolectric context. One test first writes a version 1 schema by hand
 * with plain SQLite, so opening must migrate it. The other test checks that saving a reordered
 * list replaces the stored order.
 */
package com.briratia.hau.smarthome.core.appliances.data.local

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.briratia.hau.smarthome.core.injection.ApplianceDatabaseFactory
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The database as the app opens it (ApplianceDatabaseFactory: "appliances.db" with its migrations). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplianceDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is nullable because a test can fail before open() runs, and tearDown then has nothing
     * to close.
     */
    private var database: ApplianceDatabase? = null

    private fun open(): ApplianceDatabase =
        koinApplication {
            androidContext(context)
            // The database comes from the app's own factory definition, so the test opens it with
            // whatever name and migrations that factory applies.
            modules(module { single { ApplianceDatabaseFactory(this, it) } })
        }.koin.get<ApplianceDatabase>().also { database = it }

    private fun appliance(serial: String) =
        ApplianceEntity(serial, null, ApplianceType.FRIDGE, "", null, TemperatureUnit.CELSIUS, OnboardingStatus.ONBOARDED, null)

    @After
    fun tearDown() {
        database?.close()
    }

    @Test
    fun `a version 1 database is migrated and keeps its appliances`() {
        // The old file is created at the path the factory opens. Its parent directories are made
        // first, because the databases folder may not exist yet in a new sandbox.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("appliances.db").apply { parentFile?.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `appliances` (`serial` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `pictureUrl` TEXT, `temperatureUnit` TEXT NOT NULL, `onboardingStatus` TEXT NOT NULL, PRIMARY KEY(`serial`))")
            it.execSQL("CREATE TABLE `appliance_zones` (`serial` TEXT NOT NULL, `zoneId` INTEGER NOT NULL, `identifier` TEXT NOT NULL, PRIMARY KEY(`serial`, `zoneId`))")
            it.execSQL("CREATE TABLE `controls` (`serial` TEXT NOT NULL, `controls` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`serial`))")
            it.execSQL("CREATE TABLE `Notification` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `version` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `zoneId` INTEGER, `notificationType` TEXT, `severity` TEXT, `acknowledged` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO `appliances` VALUES ('123456784', 'KB 4350', 0, 'Kitchen', NULL, 'CELSIUS', 'ONBOARDED')")
            // Setting the user version to 1 marks the file as the old schema. Room then runs
            // migrations on open instead of treating the file as current.
            it.version = 1
        }

        // Queries run on the io scheduler and block for the result, because Room rejects
        // main-thread queries unless they are allowed.
        val appliances = open().appliancesDao().loadAppliances().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("Kitchen", appliances.single().nickname)
        // The version 1 appliances table has no information column, so the migrated row must read
        // back with information null.
        assertNull(appliances.single().information)
    }

    @Test
    fun `storing appliances again in a new order keeps that order`() {
        val dao = open().appliancesDao()
        dao.saveAppliances(appliance("A"), appliance("B"), appliance("C")).subscribeOn(Schedulers.io()).blockingAwait()

        // The second save passes the order C, A, B through the list overload. The load must return
        // that order, not the first save's A, B, C.
        dao.saveAppliances(listOf(appliance("C"), appliance("A"), appliance("B"))).subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(listOf("C", "A", "B"), dao.loadAppliances().subscribeOn(Schedulers.io()).blockingGet().map { it.serial })
    }
}
