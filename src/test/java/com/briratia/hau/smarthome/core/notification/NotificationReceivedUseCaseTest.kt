/*
 * Tests NotificationReceivedUseCase, wired by hand over an in-memory Room database seeded with one
 * appliance, serial 123456784 named Kitchen. Each call passes a Single for the signed-in state,
 * the raw push JSON and a timestamp. The use case stores alarms, names them from the appliance
 * repository, and on a cancel acknowledges the stored alarms it matches. Results are checked in
 * the returned NotificationData and in the rows the notification DAO reads back.
 */
package com.briratia.hau.smarthome.core.notification

import android.app.Application
import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.data.ApplianceRepositoryImpl
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceDatabase
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceLocalDataSource
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import com.briratia.hau.smarthome.core.appliances.data.remote.AppliancesApi
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.briratia.hau.smarthome.core.notification.data.NotificationRepositoryImpl
import com.briratia.hau.smarthome.core.notification.data.local.NotificationLocalDataSource
import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel
import com.briratia.hau.smarthome.core.notification.domain.model.NotificationData
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationReceivedUseCase
import com.briratia.hau.smarthome.core.preferences.BasicPreference
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A plain Application: these rules need no Koin, keystore or Firebase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationReceivedUseCaseTest {

    private lateinit var database: ApplianceDatabase
    private lateinit var receive: NotificationReceivedUseCase

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The database is in memory, so each test starts empty. Main-thread queries are allowed,
        // so the blockingAwait and blockingFirst calls can run on the test thread.
        database = Room.inMemoryDatabaseBuilder(context, ApplianceDatabase::class.java).allowMainThreadQueries().build()
        database.appliancesDao().saveAppliances(
            ApplianceEntity("123456784", null, ApplianceType.FRIDGE, "Kitchen", null, TemperatureUnit.CELSIUS, OnboardingStatus.ONBOARDED, null)
        ).blockingAwait()
        // The local source also needs a string preference backed by a private "appliances"
        // SharedPreferences file. The seeded database row is what the name lookup reads.
        val appliances = ApplianceLocalDataSource(
            database.appliancesDao(),
            database.applianceZonesDao(),
            BasicPreference(context.getSharedPreferences("appliances", Context.MODE_PRIVATE), "selected_appliance", "")
        )
        // This path reads appliances from the database only.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppliancesApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AppliancesApi
        // Moshi with the Kotlin reflection adapter parses the push JSON into MessageDataModel for
        // the repository.
        val notifications = NotificationRepositoryImpl(
            NotificationLocalDataSource(database.notificationDao()),
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MessageDataModel::class.java)
        )
        // Any call into the API proxy throws UnsupportedOperationException. A test therefore fails
        // if naming an alarm reaches the remote API.
        receive = NotificationReceivedUseCase(notifications, ApplianceRepositoryImpl(appliances, api))
    }

    @After
    fun tearDown() = database.close()

    /**
     * Only zoneId and cancel vary. The deviceId matches the seeded serial, so the name lookup
     * finds Kitchen.
     */
    private fun message(zoneId: Int, cancel: Boolean) =
        """{"messageType":"notification","version":"1","deviceId":"123456784","zoneId":$zoneId,"cancel":$cancel}"""

    @Test
    fun `an alarm is stored and named after the appliance, a cancel acknowledges only its zone`() {
        // The two alarms are on zones 1 and 2 of the same appliance, so the cancel below can be
        // shown to touch zone 1 alone.
        val first = receive(Single.just(true), message(1, false), 1000L).blockingGet() as NotificationData.Alarm
        val second = receive(Single.just(true), message(2, false), 2000L).blockingGet() as NotificationData.Alarm
        assertEquals("Kitchen", first.applianceName)

        val cancel = receive(Single.just(true), message(1, true), 3000L).blockingGet()

        // The cancel returns the ids it acknowledged: only the first alarm's id, because the
        // second is on zone 2 and stays unacknowledged.
        assertEquals(NotificationData.Cancel(listOf(first.notificationId)), cancel)
        val stored = database.notificationDao().getNotifications().blockingFirst().associateBy { it.entityId }
        assertTrue(stored.getValue(first.notificationId).acknowledged)
        assertTrue(!stored.getValue(second.notificationId).acknowledged)
    }

    @Test
    fun `nothing is stored while signed out`() {
        // The same alarm JSON that is stored in the other test yields Empty here. Only the false
        // signed-in Single differs.
        assertEquals(NotificationData.Empty, receive(Single.just(false), message(1, false), 1000L).blockingGet())
        assertTrue(database.notificationDao().getNotifications().blockingFirst().isEmpty())
    }
}
