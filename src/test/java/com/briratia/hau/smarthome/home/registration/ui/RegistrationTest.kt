package com.briratia.hau.smarthome.home.registration.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.dashboard.ui.HomeFragment
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Registering an appliance from the dashboard's add button, against the backend stand-in: serial,
 * then name; the old-module screen for a serial the backend answers 426 for; and the rules the
 * screens check before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationTest {

    companion object {
        /** In the stand-in's catalog: a fridge, registered to no household. */
        private const val NEW_FRIDGE = "940020014"
        /** In the catalog with a first-generation module: the backend answers 426. */
        private const val OLD_MODULE = "940030013"

        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private val screen = HomeTestScreen()

    @Before
    fun openSerialScreen() {
        screen.start()
        screen.awaitDashboard().homeAddApplianceButton.performClick()
        // Tests begin only once the serial screen is the current fragment.
        screen.settleFor { screen.current() as? RegistrationSerialFragment }
    }

    @After
    fun tearDown() {
        screen.stop()
        AppTestHost.afterTest()
    }

    @Test
    fun aValidSerialIsRegisteredAndTheNamedApplianceShowsOnTheDashboard() {
        enterSerial(NEW_FRIDGE)
        // The name screen opens only after the serial is accepted, so its view is awaited.
        val name = screen.settleFor { (screen.current() as? RegistrationNameFragment)?.view }
        // The seed holds one fridge, so the new one is "Fridge 2"
        assertEquals("Fridge 2", name.requireViewById<EditText>(R.id.registration_name_input).text.toString())

        name.requireViewById<View>(R.id.registration_name_saveButton).performClick()

        screen.settleFor { screen.dashboard()?.homeAppliancesList?.findText("Fridge 2") }
        assertEquals("Fridge 2", screen.backend.appliance(NEW_FRIDGE)["nickname"])
    }

    @Test
    fun aNicknameUsedInTheHouseholdInAnyCaseIsRefused() {
        enterSerial(NEW_FRIDGE)
        val name = screen.settleFor { (screen.current() as? RegistrationNameFragment)?.view }
        // Differs from the seeded "Kitchen" only in case.
        name.requireViewById<EditText>(R.id.registration_name_input).setText("kITCHEN")
        name.requireViewById<View>(R.id.registration_name_saveButton).performClick()

        val error = screen.settleFor { name.requireViewById<TextView>(R.id.registration_name_inputHintError).takeIf { it.isShown } }
        assertEquals(screen.activity.getString(com.briratia.hau.smarthome.core.R.string.registration_appliance_name_duplicate_error_api), error.text.toString())
        // No request ending in the nickname path was logged, so the refusal comes before any
        // nickname is sent.
        assertFalse(screen.backend.requestLog().any { it.endsWith("$NEW_FRIDGE/nickname") })
    }

    @Test
    fun aSerialWithAWrongCheckDigitShowsItsErrorAndSendsNothingAndLaterGoesBack() {
        // The last digit is one above NEW_FRIDGE's.
        enterSerial("940020015")

        val view = screen.current()!!.requireView()
        val error = screen.settleFor { view.requireViewById<TextView>(R.id.registration_serialInputError).takeIf { it.isShown } }
        assertEquals(screen.activity.getString(R.string.registration_serial_error_validation), error.text.toString())
        // No registration POST appears in the log.
        assertFalse(screen.backend.requestLog().any { it == "POST /api/household/appliances" })

        // Register later leaves registration for the dashboard.
        view.requireViewById<View>(R.id.registration_registerLater).performClick()
        screen.settleFor { screen.current() as? HomeFragment }
    }

    @Test
    fun anObsoleteModuleOpensTheOldModuleScreenWithItsStoreLink() {
        enterSerial(OLD_MODULE)
        val oldSdb = screen.settleFor { (screen.current() as? RegistrationOldSdbFragment)?.view }
        // The screen names the model it got for this serial.
        assertNotNull(oldSdb.findText("Model: Upright freezer, first module generation"))

        oldSdb.requireViewById<View>(R.id.playStoreButton).performClick()

        // The button starts an activity instead of navigating; nextStartedActivity is that intent.
        val store = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The intent has a view action and is aimed at the store app's package.
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.briratia.ldc.sdb", store.dataString)
        screen.settleFor { screen.current() as? HomeFragment }
        assertNull(screen.backend.appliance(OLD_MODULE))
    }

    /**
     * Types into the serial field of whatever fragment is current, so the caller must be on the
     * serial screen or requireViewById throws.
     */
    private fun enterSerial(serial: String) {
        screen.current()!!.requireView().requireViewById<EditText>(R.id.registration_serialInput).setText(serial)
    }
}
