/*
 * Opens Legal from the settings list before each test and keeps its list for the tests. The tests
 * check three things: a loaded document opens with its title and text, the analytics switch drives
 * the AnalyticsRepository from the Koin context, and a row tapped before the documents load leads
 * nowhere. Hosts start once per class, and each test gets a fresh ProfileTestScreen that is
 * stopped after it.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.core.analytics.domain.AnalyticsRepository
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.profile.ProfileTestScreen
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Legal, from settings: the documents from the backend stand-in, one opened, and the analytics switch. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LegalFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private lateinit var screen: ProfileTestScreen
    private lateinit var list: RecyclerView

    @Before
    fun openLegal() {
        screen = ProfileTestScreen().start()
        screen.tapRow(screen.openSettings().requireView().requireViewById(R.id.list), "Legal")
        // The safe cast keeps settleFor waiting until LegalFragment is current with its list.
        list = screen.settleFor { (screen.current() as? LegalFragment)?.view?.findViewById<RecyclerView>(R.id.list) }
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun aLoadedDocumentOpensWithItsText() {
        // the version shows once the documents have come from the backend
        screen.settleFor { list.findText("2.0") }
        screen.tapRow(list, "Terms of use")

        val document = screen.settleFor { (screen.current() as? LegalDocumentFragment)?.view }
        assertEquals("Terms of use", document.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals("Terms of use (stand-in text), version 2.0.", document.requireViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun theAnalyticsSwitchTurnsTrackingOnAndOff() {
        val analytics = KoinContextHandler.get().get<AnalyticsRepository>()
        // The switch can be found before it is on screen, so the wait lasts until isShown is true.
        val switch = screen.settleFor { list.findViewById<SwitchMaterial>(R.id.consentSwitch)?.takeIf { it.isShown } }
        assertFalse(switch.isChecked)

        switch.performClick()
        assertTrue(analytics.isTrackingEnabled())

        // Switching off must stop tracking and also leave consent unset, rather than stored as a
        // refusal.
        switch.performClick()
        assertFalse(analytics.isTrackingEnabled())
        assertFalse(analytics.isConsentSet())
    }

    @Test
    fun aDocumentNotYetLoadedDoesNotOpen() {
        // This is read without waiting, so the tap lands before the documents arrive. The !! fails
        // the test if the row is missing, and the click goes to the row view that holds the label.
        val placeholder = list.findText("Imprint")!!
        (placeholder.parent as View).performClick()

        // Seeing 1.0 shows the documents have loaded. The fragment must still be Legal, so the
        // early tap opened nothing later either.
        screen.settleFor { list.findText("1.0") }
        assertTrue(screen.current() is LegalFragment)
    }
}
