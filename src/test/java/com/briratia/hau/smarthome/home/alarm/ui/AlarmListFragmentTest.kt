/*
 * Tests the alarm list screen on top of HomeTestScreen, which starts the app, signs in, and lets
 * it settle by running the main looper and the Rx clock. The before hook reaches the dashboard,
 * grants notification permission, and sends two DOOR_OPEN pushes through
 * SmarthomeMessagingService. It waits for both alarms in the tray, then opens the list from the
 * bell and waits for both appliance names. Each test then waits with settleFor rather than
 * asserting at once, because every change comes through asynchronous loads.
 */
package com.briratia.hau.smarthome.home.alarm.ui

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.SmarthomeMessagingService
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.home.row
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The alarm list, opened from the dashboard's bell, with two door alarms that arrived as pushes
 * (the test plays Firebase's part, as the messaging service's own tests do).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AlarmListFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AppTestHost.beforeAppStarts()
        }
    }

    /**
     * JUnit creates one instance per test, so each test gets its own HomeTestScreen with its own
     * Rx clock and clock thread. tearDown stops them.
     */
    private val screen = HomeTestScreen()
    private lateinit var alarms: RecyclerView

    @Before
    fun openAlarmListWithTwoAlarms() {
        screen.start().awaitDashboard()
        // the user allowed the app's notifications
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        listOf("940010015", "940010022").forEach { serial ->
            service().onMessageReceived(
                RemoteMessage.Builder("standin@fcm.example").addData(
                    "content", """{"messageType":"notification","version":"1","deviceId":"$serial","notificationType":"DOOR_OPEN","severity":"HIGH"}"""
                ).build()
            )
        }
        // Waiting for both tray entries ensures both pushes were handled before the list is opened
        // and loaded.
        screen.settleFor { true.takeIf { doorAlarmsInTray() == 2 } }
        screen.dashboard()!!.homeAlarmIcon.performClick()
        val list = screen.settleFor { (screen.current() as? AlarmListFragment)?.view }
        alarms = list.requireViewById(R.id.alarmList)
        // findText returns only views that are shown, so this waits until rows for both appliances
        // are laid out and visible.
        screen.settleFor { alarms.findText("Pantry")?.let { alarms.findText("Kitchen") } }
    }

    @After
    fun tearDown() {
        screen.stop()
        AppTestHost.afterTest()
    }

    @Test
    fun openAlarmsAreListedAndFilteredByAppliance() {
        assertNotNull(alarms.findText("Open"))
        assertNotNull(alarms.findText("Clear all"))
        val view = screen.current()!!.requireView()
        val nicknames = view.requireViewById<RecyclerView>(R.id.nicknames_list)

        nicknames.findText("Pantry")!!.row(nicknames).performClick()

        // Selecting Pantry must hide the Kitchen alarm. The all button afterwards must bring it
        // back.
        screen.settleFor { true.takeIf { alarms.findText("Kitchen") == null } }
        assertEquals(1, alarmRows().size)
        view.requireViewById<View>(R.id.alarm_all_button).performClick()
        screen.settleFor { alarms.findText("Kitchen") }
    }

    @Test
    fun theCheckboxMarksOneDoneAndClearAllTheRest() {
        // Checking the first alarm marks it done and takes one door notification off the tray.
        // Clear all then handles the remaining alarm, and the tray ends empty.
        alarmRows().first().requireViewById<CheckBox>(R.id.checkbox).performClick()

        screen.settleFor { alarms.findText("Done") }
        screen.settleFor { true.takeIf { doorAlarmsInTray() == 1 } }

        alarms.findText("Clear all")!!.performClick()

        // The list is scrolled back to the top on each try, so findText can see the empty-state
        // text among the shown views.
        screen.settleFor { alarms.scrollToPosition(0).let { alarms.findText("No open alarms") } }
        screen.settleFor { true.takeIf { doorAlarmsInTray() == 0 } }
    }

    @Test
    fun aRecreatedScreenLoadsItsListInPlaceOfTheLastLoad() {
        val viewModel = (screen.current() as AlarmListFragment).getViewModel<AlarmListViewModel>()
        // The private disposeBag is read by reflection, and its size is the number of
        // subscriptions the view model holds before recreation.
        val held = AlarmListViewModel::class.java.getDeclaredField("disposeBag").apply { isAccessible = true }.get(viewModel) as CompositeDisposable
        val subscriptions = held.size()

        // e.g. the phone is turned: the screen is made anew and its view model lives on
        screen.controller.recreate()

        val recreated = screen.settleFor { (screen.current() as? AlarmListFragment)?.view }
        alarms = recreated.requireViewById(R.id.alarmList)
        screen.settleFor { alarms.findText("Pantry")?.let { alarms.findText("Kitchen") } }
        // The same view model survived the recreate, so both sizes come from one bag.
        assertSame(viewModel, (screen.current() as AlarmListFragment).getViewModel<AlarmListViewModel>())
        // Equal sizes show that the reload after recreation replaced the earlier subscription and
        // did not add a second one beside it.
        assertEquals(subscriptions, held.size())
    }

    @Test
    fun tappingAnAlarmShowsItsMessage() {
        val message = "A door of the appliance was left open. Please close it."
        assertNull(alarms.findText(message))

        // Tapping the grid part of the first row opens it and shows the alarm's message text.
        alarmRows().first().requireViewById<View>(R.id.grid).performClick()

        screen.settleFor { alarms.findText(message) }
    }

    /**
     * Only rows that contain a grid are alarm rows. Headers and the Clear all row have no grid and
     * are not counted.
     */
    private fun alarmRows(): List<View> =
        (0 until alarms.childCount).map { alarms.getChildAt(it) }.filter { it.findViewById<View>(R.id.grid) != null }

    /**
     * Each call builds a new service through create(), as in the messaging service's tests.
     */
    private fun service() = Robolectric.buildService(SmarthomeMessagingService::class.java).create().get()

    /** The door alarms the system shows (its tray holds the app's other notifications too). */
    private fun doorAlarmsInTray() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications.count { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.startsWith("The door of") == true }
}
