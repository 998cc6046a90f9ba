package com.briratia.hau.smarthome.home.registration.data.local

import android.view.View
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.dashboard.ui.HomeFragment
import com.briratia.hau.smarthome.home.registration.ui.RegistrationNameFragment
import com.briratia.hau.smarthome.home.registration.ui.RegistrationSerialFragment
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Leaving the name screen without saving removes the just registered appliance: WorkManager runs
 * DeleteApplianceWork, which deletes it at the backend stand-in and locally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteApplianceWorkTest {

    companion object {
        private const val NEW_FRIDGE = "940020014"
        private const val PANTRY = "940010022"

        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private val screen = HomeTestScreen()

    @After
    fun tearDown() {
        screen.stop()
        AppTestHost.afterTest()
    }

    @Test
    fun leavingTheNameScreenUnsavedDeletesTheRegisteredAppliance() {
        screen.start().awaitDashboard().homeAddApplianceButton.performClick()
        val serial = screen.settleFor { (screen.current() as? RegistrationSerialFragment)?.view }
        // Setting the text alone moves on to the name screen; no button is pressed.
        serial.requireViewById<android.widget.EditText>(R.id.registration_serialInput).setText(NEW_FRIDGE)
        screen.settleFor { (screen.current() as? RegistrationNameFragment)?.view?.findViewById<View>(R.id.registration_name_saveButton) }
        assertNotNull(screen.backend.appliance(NEW_FRIDGE))

        // Goes back from the name screen without saving.
        screen.activity.onBackPressedDispatcher.onBackPressed()

        screen.settleFor { screen.current() as? HomeFragment }
        screen.settleFor { true.takeIf { screen.backend.appliance(NEW_FRIDGE) == null } }
    }

    @Test
    fun inAFreshProcessTheWorkFindsWhatItNeedsAndDeletes() {
        // Only what the app loads at its start: no screen has been opened
        screen.start(openApp = false)
        // The serial is the request's only input, under the worker's own key.
        val request = OneTimeWorkRequestBuilder<DeleteApplianceWork>()
            .setInputData(workDataOf(DeleteApplianceWork.KEY_SERIAL to PANTRY))
            .build()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())

        workManager.enqueue(request)

        // get() blocks on the future. Null or an unfinished state keeps waiting, and any finished
        // state (SUCCEEDED, FAILED or CANCELLED) ends the wait so the next line can tell which it
        // was.
        val state = screen.settleFor { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // PANTRY is already registered, so the work deletes it without any registration running
        // first.
        assertNull(screen.backend.appliance(PANTRY))
    }
}
