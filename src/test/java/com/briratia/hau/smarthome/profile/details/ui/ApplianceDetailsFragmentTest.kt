package com.briratia.hau.smarthome.profile.details.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkManager
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.profile.ProfileTestScreen
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.appliances.ui.AppliancesFragment
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import com.briratia.hau.smarthome.core.R as CoreR

/**
 * An appliance's details, from settings and My appliances: renaming it (ChangeNameFragment in
 * ApplianceSettingFragment) and deleting it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ApplianceDetailsFragmentTest {

    companion object {
        private const val PANTRY = "940010022"
        private const val CELLAR = "940010039"

        /**
         * Runs once per class, before the first test starts its app.
         */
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
    fun aNewNicknameIsSavedAndTheDetailsShowIt() {
        // Renames Pantry to Larder. Saving should return to the details, store Larder at the
        // backend, show a success toast and update the nickname row.
        val rename = openRename("Pantry")
        rename.requireViewById<EditText>(R.id.name_input).setText("Larder")
        rename.requireViewById<View>(R.id.name_saveButton).performClick()

        val details = screen.settleFor { (screen.current() as? ApplianceDetailsFragment)?.view }
        assertEquals("Larder", screen.backend.appliance(PANTRY)["nickname"])
        assertEquals(screen.activity.getString(R.string.settings_appliancenickname_successmessage), ShadowToast.getTextOfLatestToast())
        // The nickname text is waited for, since it can update after the details view is back.
        screen.settleFor { details.requireViewById<TextView>(R.id.nickname).takeIf { it.text == "Larder" } }
    }

    @Test
    fun aNicknameUsedInTheHouseholdInAnyCaseIsRefused() {
        val rename = openRename("Pantry")
        // kITCHEN matches the household's Kitchen only when case is ignored.
        rename.requireViewById<EditText>(R.id.name_input).setText("kITCHEN")
        rename.requireViewById<View>(R.id.name_saveButton).performClick()

        // The hint error view shows the duplicate-name text.
        val error = screen.settleFor { rename.requireViewById<TextView>(R.id.name_inputHintError).takeIf { it.isShown } }
        assertEquals(screen.activity.getString(CoreR.string.registration_appliance_name_duplicate_error_api), error.text.toString())
        assertEquals("Pantry", screen.backend.appliance(PANTRY)["nickname"])
        // No request ending in Pantry's nickname path reached the backend, so the refusal was made
        // without one.
        assertFalse(screen.backend.requestLog().any { it.endsWith("$PANTRY/nickname") })
    }

    @Test
    fun leavingTheRenameUnsavedKeepsTheAppliance() {
        val rename = openRename("Pantry")
        rename.requireViewById<EditText>(R.id.name_input).setText("Larder")

        // Going back without saving leaves the rename screen for the details.
        screen.activity.onBackPressedDispatcher.onBackPressed()

        screen.settleFor { screen.current() as? ApplianceDetailsFragment }
        // No unique work named DELETE has been enqueued; get() blocks until WorkManager answers.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("DELETE").get()
        assertTrue(work.isEmpty())
        assertEquals("Pantry", screen.backend.appliance(PANTRY)["nickname"])
    }

    @Test
    fun aConfirmedDeleteRemovesTheApplianceAndGoesBackToTheList() {
        confirmDelete(openDetails("Cellar"))

        val list = screen.settleFor { (screen.current() as? AppliancesFragment)?.view?.findViewById<View>(R.id.list) }
        // Pantry still shows while Cellar is gone, so the list holds its other rows after the
        // delete.
        screen.settleFor { true.takeIf { list.findText("Pantry") != null && list.findText("Cellar") == null } }
        assertEquals(null, screen.backend.appliance(CELLAR))
    }

    @Test
    fun aDeleteTheBackendRefusesShowsTheFailureAndEnablesTheButtonAgain() {
        val details = openDetails("Cellar")
        // Cellar is removed at the backend first, so the app's delete request is refused.
        screen.removeElsewhere(CELLAR)
        confirmDelete(details)

        val button = details.requireViewById<View>(R.id.actionButton)
        // The button comes back enabled after the refusal.
        screen.settleFor { true.takeIf { button.isEnabled } }
        assertEquals(screen.activity.getString(R.string.settings_appliancedetail_deletedialog_failure), ShadowToast.getTextOfLatestToast())
        // The app stays on the details instead of going back to the list.
        assertNotNull(screen.current() as? ApplianceDetailsFragment)
    }

    private fun openDetails(nickname: String): View {
        // Opens settings, then My appliances, then the row with [nickname], and returns the
        // details view.
        screen.tapRow(screen.openSettings().requireView().requireViewById(R.id.list), "My appliances")
        val appliances = screen.settleFor { (screen.current() as? AppliancesFragment)?.view }
        screen.tapRow(appliances.requireViewById(R.id.list), nickname)
        return screen.settleFor { (screen.current() as? ApplianceDetailsFragment)?.view }
    }

    private fun openRename(nickname: String): View {
        // The Nickname row of the details list opens ApplianceSettingFragment, whose first child
        // fragment holds the rename view.
        screen.tapRow(openDetails(nickname).requireViewById(R.id.list), "Nickname")
        return screen.settleFor {
            (screen.current() as? ApplianceSettingFragment)?.childFragmentManager?.fragments?.firstOrNull()?.view
        }
    }

    /** Taps delete on the appliance's details and Yes in the confirmation dialog. */
    private fun confirmDelete(details: View) {
        // the delete button ignores taps within a second of the last accepted one
        Thread.sleep(1100)
        details.requireViewById<View>(R.id.actionButton).performClick()
        // The confirmation is a child fragment of the details tagged DeleteDialog; its positive
        // button from CoreR confirms.
        val dialog = screen.settleFor { (screen.current() as? ApplianceDetailsFragment)?.childFragmentManager?.findFragmentByTag("DeleteDialog")?.view }
        dialog.requireViewById<View>(CoreR.id.dialog_button_positive).performClick()
    }
}
