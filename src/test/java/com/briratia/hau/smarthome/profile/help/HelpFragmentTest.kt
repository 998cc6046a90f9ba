/*
 * Opens Help from the settings list and checks that it shows the text 02.008.01 and that its
 * licences row starts OssLicensesMenuActivity with the app's title. The keystore provider and
 * BackendStandIn start once per class, and each test gets a fresh ProfileTestScreen that is
 * stopped afterwards. Under the paused looper, views appear only as posted work runs, so views are
 * read through settleFor, whose lambda returns null until the wanted view exists.
 */
package com.briratia.hau.smarthome.profile.help

import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.profile.ProfileTestScreen
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Help, from settings: the app version and the open-source licences screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HelpFragmentTest {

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
    fun helpShowsTheAppVersionAndOpensTheLicences() {
        screen.tapRow(screen.openSettings().requireView().requireViewById(R.id.list), "Help")
        // The safe cast yields null while another fragment is still current, so the wait lasts
        // until Help is shown with its list.
        val list = screen.settleFor { (screen.current() as? HelpFragment)?.view?.findViewById<RecyclerView>(R.id.list) }

        assertNotNull(screen.settleFor { list.findText("02.008.01") })
        screen.tapRow(list, "Open-source licences")

        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)
        // Robolectric only records the intent. Building the activity from it runs onCreate, which
        // sets the title only if setActivityTitle was called before.
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, started).setup().get()
        assertEquals("Open-source licences", licences.title.toString())
    }
}
