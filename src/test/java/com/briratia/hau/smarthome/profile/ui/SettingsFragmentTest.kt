/*
 * Opens settings through ProfileTestScreen and checks its header, its menu rows, the profile URL
 * and the log-out path back to the login screen. Hosts start once per class, and each test gets a
 * fresh screen that is stopped after it. Views are read through settleFor, whose lambda returns
 * null until the wanted state holds, because the paused looper runs posted work only when driven.
 */
package com.briratia.hau.smarthome.profile.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.R as AppR
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import com.briratia.hau.smarthome.profile.ProfileTestScreen
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Settings, opened from the dashboard's settings icon, against the backend and sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private lateinit var screen: ProfileTestScreen

    @Before
    fun startApp() {
        screen = ProfileTestScreen().start()
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun settingsShowTheSignedInUsersEmailAndTheMenu() {
        val view = screen.openSettings().requireView()

        // takeIf gives null until the title shows the signed-in email, which keeps settleFor
        // waiting.
        screen.settleFor { view.requireViewById<TextView>(R.id.title).takeIf { it.text == "alex.example@example.org" } }
        val list = view.requireViewById<RecyclerView>(R.id.list)
        // My appliances marks the list as bound, so the other rows are checked at once. Each label
        // also serves as its assertion's failure message.
        screen.settleFor { list.findText("My appliances") }
        listOf("Legal", "Help", "Log out").forEach { assertNotNull(it, list.findText(it)) }

        view.requireViewById<View>(R.id.description).performClick()
        // nextStartedActivity returns null once no intents are left, so the sequence drains them
        // all and the check accepts any of them.
        val started = generateSequence { shadowOf(screen.activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.dataString == BuildConfig.serverType.profileUrl })
    }

    @Test
    fun logOutEndsTheSessionAndOpensTheLoginScreen() {
        val view = screen.openSettings().requireView()

        screen.tapRow(view.requireViewById(R.id.list), "Log out")
        // The browser step is completed with the reply that screen.backend.endSession gives for
        // the opened page.
        AppTestHost.completeInBrowser(screen.activity, screen.home::settleUntil) { screen.backend.endSession(it) }

        val authState = KoinContextHandler.get().get<AuthStateManager>()
        // true.takeIf yields a non-null value only once the auth state reports signed out, which
        // ends the wait.
        screen.settleFor { true.takeIf { !authState.isAuthorized().blockingGet() } }
        assertEquals(AppR.id.loginFragment, AppTestHost.navController(screen.activity).currentDestination?.id)
    }
}
