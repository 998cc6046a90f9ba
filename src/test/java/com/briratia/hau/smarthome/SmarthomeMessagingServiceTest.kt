/*
 * Calls SmarthomeMessagingService directly, as Firebase would: the service is built through
 * Robolectric, then given onNewToken, or onMessageReceived with a RemoteMessage whose "content"
 * data holds the JSON. Results are read back from the tokens BackendStandIn holds, from the
 * notification manager's shadow filtered to the app's default channel, and from the silent-update
 * event stream taken from Koin. Tests that need a user sign in through the login screen first.
 */
package com.briratia.hau.smarthome

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.briratia.hau.smarthome.AppTestHost.awaitUntil
import com.briratia.hau.smarthome.AppTestHost.navController
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.ApplianceControlUseCaseFactory
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pushes as Firebase delivers them to the app's messaging service (the host plays Google's part),
 * and the workers WorkManager then runs.
 */
@RunWith(RobolectricTestRunner::class)
class SmarthomeMessagingServiceTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun host() {
            standIn = AppTestHost.beforeAppStarts()
        }
    }

    /** The app's alarm notifications (the HTTP inspector posts its own). */
    private fun alarms(): List<Notification> {
        // The channel id is read from resources, and only notifications on that channel are
        // counted. Notifications posted on any other channel therefore never reach the size
        // checks.
        val app = RuntimeEnvironment.getApplication()
        val channel = app.getString(R.string.notification_default_channel_id)
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.filter { it.channelId == channel }
    }

    @Before
    fun app() = AppTestHost.beforeTest()

    @After
    fun end() = AppTestHost.afterTest()

    private fun signIn() {
        val activity = AppTestHost.launchToLogin().get()
        AppTestHost.signIn(activity)
        awaitUntil("sign-in to finish") { navController(activity).currentDestination?.id != R.id.loginFragment }
    }

    /**
     * Each call builds a new service instance through create(), so the service's onCreate has run
     * before the callback is invoked.
     */
    private fun service() = Robolectric.buildService(SmarthomeMessagingService::class.java).create().get()

    private fun push(content: String) = RemoteMessage.Builder("standin@fcm.example").addData("content", content).build()

    @Test
    fun newTokenIsRegisteredAtTheBackendBySignedInUsers() {
        signIn()

        service().onNewToken("fcm-token-1")

        awaitUntil("the token at the backend") { standIn.notificationTokens().containsValue("fcm-token-1") }
    }

    @Test
    fun newTokenIsNotSentWhenNobodyIsSignedIn() {
        service().onNewToken("fcm-token-2")

        // The token upload is unique work named FCMTokenWorker.WORK_NAME. The empty-tokens check
        // below means something only after that work has finished, so the wait is on the work
        // state and not on the backend.
        awaitUntil("the upload work to end") {
            androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(FCMTokenWorker.WORK_NAME).get().all { it.state.isFinished }
        }
        assertTrue(standIn.notificationTokens().isEmpty())
    }

    @Test
    fun alarmPushShowsTheDoorNotificationAndItsCancelRemovesIt() {
        signIn()

        service().onMessageReceived(push("""{"messageType":"notification","version":"1","deviceId":"940010015","notificationType":"DOOR_OPEN","severity":"HIGH"}"""))

        awaitUntil("the alarm notification") { alarms().size == 1 }
        val notification = alarms().single()
        assertEquals("SmartHome", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The door of Kitchen is open.", notification.extras.getString(Notification.EXTRA_TEXT))

        // The cancel push names the same deviceId and sets cancel. It carries no notification type
        // or severity.
        service().onMessageReceived(push("""{"messageType":"notification","version":"1","deviceId":"940010015","cancel":true}"""))

        awaitUntil("the notification to be removed") { alarms().isEmpty() }
    }

    @Test
    fun silentPushAsksForTheAppliancesControlsToBeRefreshed() {
        // The test subscribes before the push is sent, so the TestObserver captures the event that
        // onMessageReceived triggers.
        val events = KoinContextHandler.get().get<ApplianceControlUseCaseFactory>()
            .createGetSilentUpdateEventsUseCase()().test()

        service().onMessageReceived(push("""{"messageType":"silent","version":"1","deviceId":"940010022"}"""))

        awaitUntil("the refresh event") { events.values().isNotEmpty() }
        // The event holds exactly one value: the set of serials to refresh, which here is only the
        // pushed deviceId.
        assertEquals(setOf(SerialNumber("940010022")), events.values().single())
    }
}
