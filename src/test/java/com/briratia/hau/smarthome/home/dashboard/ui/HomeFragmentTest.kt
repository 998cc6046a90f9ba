package com.briratia.hau.smarthome.home.dashboard.ui

import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ToggleIdentifier
import com.briratia.hau.smarthome.core.view.ArcSeekBar
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileAdapter
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.IceMakerControlDialogFragment
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.TemperatureDialogFragment
import com.briratia.hau.smarthome.home.databinding.FragmentHomeBinding
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The dashboard from the app's start after sign-in, against the backend stand-in: its appliances
 * and tiles, and what a toggle, the temperature and ice maker dialogs and the refresh button change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFragmentTest {

    companion object {
        /** "Kitchen" in the stand-in's seed: temperature, BioFresh, ice maker with MaxIce, toggles. */
        private const val KITCHEN = "940010015"
        /** "Pantry": its ice maker has no MaxIce, so a tap switches it directly. */
        private const val PANTRY = "940010022"

        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private val screen = HomeTestScreen()

    @Before
    fun startApp() {
        screen.start()
    }

    @After
    fun tearDown() {
        screen.stop()
        AppTestHost.afterTest()
    }

    @Test
    fun dashboardListsTheAppliancesAndTheTilesOfTheSelectedOne() {
        val list = screen.awaitDashboard().homeAppliancesList
        // The name doubles as the assertion message, so a failure says which appliance is missing.
        listOf("Kitchen", "Pantry", "Cellar", "Garage").forEach { assertNotNull(it, list.findText(it)) }

        // select is given the appliance and one of its tile labels; the grid it returns is
        // searched for all six tiles.
        val grid = screen.select("Kitchen", "SuperCool").homeAppliancesDashboard
        listOf("Fridge", "Freezer", "BioFresh", "Ice maker", "SuperCool", "SuperFrost").forEach {
            assertNotNull(it, grid.findText(it))
        }
    }

    @Test
    fun togglingSuperCoolSetsItAtTheBackendAndTheTileShowsIt() {
        val home = screen.select("Kitchen", "SuperCool")
        screen.tapTile("SuperCool")

        // The backend is checked first, then the tile, whose text can lag because shownState reads
        // the bound view. `it == true` passes only for a Boolean true.
        screen.settleFor { control(KITCHEN, "toggles/supercool")["active"].takeIf { it == true } }
        screen.settleFor { shownState(home, ToggleIdentifier.SUPERCOOL).takeIf { it == "On" } }
    }

    @Test
    fun aToggleTheBackendRefusesShowsTheErrorAndTheTileGoesBack() {
        val home = screen.select("Kitchen", "SuperCool")
        screen.removeElsewhere(KITCHEN)
        screen.tapTile("SuperCool")

        // The refusal surfaces as a dialog that is showing; the latest dialog is null until one
        // has been created.
        screen.settleFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // toggleTile reads the adapter's list, so this holds even with the tile off screen. The
        // tile has to be back to inactive and done animating.
        screen.settleFor { toggleTile(home, ToggleIdentifier.SUPERCOOL)?.takeIf { !it.active && !it.animated } }
    }

    @Test
    fun theTemperatureDialogSavesANewTarget() {
        screen.select("Kitchen", "Fridge")
        screen.tapTile("Fridge")
        // The fragment is found by its tag and its view is used; this is null until the dialog has
        // been added and inflated.
        val dialog = screen.settleFor { (screen.dialog("TemperatureModal") as? TemperatureDialogFragment)?.view }

        dialog.requireViewById<View>(R.id.modal_control_plus).performClick()
        // One tap on plus must show 6 before saving, so the save carries that target.
        screen.settleFor { dialog.requireViewById<TextView>(R.id.modal_control_target).takeIf { it.text.toString() == "6" } }
        dialog.requireViewById<View>(R.id.modal_control_save).performClick()

        screen.settleFor { control(KITCHEN, "zones/0/temperature")["target"].takeIf { (it as? Number)?.toInt() == 6 } }
        // A successful save closes the dialog, so its tag no longer resolves.
        screen.settleFor { true.takeIf { screen.dialog("TemperatureModal") == null } }
    }

    @Test
    fun touchingTheArcStraightAboveItsCentreSetsTheMiddleOfItsRange() {
        screen.select("Kitchen", "Fridge")
        screen.tapTile("Fridge")
        val dialog = screen.settleFor { (screen.dialog("TemperatureModal") as? TemperatureDialogFragment)?.view }
        // Waits for layout: at width 0 the touch below would land at the arc's corner (0, 0).
        val arc = screen.settleFor { dialog.requireViewById<ArcSeekBar>(R.id.modal_control).takeIf { it.width > 0 } }

        // A down and then an up at half the width and a tenth of the height, a point straight
        // above the centre near the top edge. The arguments to obtain are down time, event time,
        // action, x, y and meta state.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            arc.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, arc.width / 2f, arc.height / 10f, 0))
        }

        // The tolerance of 1 allows for rounding: with a max of 100, any progress from 49 to 51
        // passes.
        assertEquals(arc.max / 2f, arc.progress.toFloat(), 1f)
    }

    @Test
    fun aTargetTheBackendRefusesShowsTheDialogsErrorAndKeepsItOpen() {
        screen.select("Kitchen", "Fridge")
        // The appliance is removed before the dialog opens, so the save is refused.
        screen.removeElsewhere(KITCHEN)
        screen.tapTile("Fridge")
        val dialog = screen.settleFor { (screen.dialog("TemperatureModal") as? TemperatureDialogFragment)?.view }

        dialog.requireViewById<View>(R.id.modal_control_plus).performClick()
        dialog.requireViewById<View>(R.id.modal_control_save).performClick()

        // After a refused save, the error text must show and the save button must be enabled
        // again, while the dialog stays under its tag.
        screen.settleFor { dialog.requireViewById<View>(R.id.modal_error_message).takeIf { it.isShown } }
        screen.settleFor { true.takeIf { dialog.requireViewById<View>(R.id.modal_control_save).isEnabled } }
        assertNotNull(screen.dialog("TemperatureModal"))
    }

    @Test
    fun theIceMakerDialogSavesMaxIceOnceTheModeChanged() {
        screen.select("Kitchen", "Ice maker")
        screen.tapTile("Ice maker")
        val dialog = screen.settleFor { (screen.dialog("IceMakerControl") as? IceMakerControlDialogFragment)?.view }
        // save is held outside the settle blocks, since it is the same view for as long as the
        // dialog is open.
        val save = dialog.requireViewById<View>(R.id.save)
        // Save starts disabled because nothing has changed yet.
        screen.settleFor { true.takeIf { !save.isEnabled } }

        // Choosing MaxIce is the change that enables save.
        dialog.requireViewById<View>(R.id.state_max_ice).performClick()
        screen.settleFor { true.takeIf { save.isEnabled } }
        save.performClick()

        screen.settleFor { control(KITCHEN, "icemaker")["currentMode"].takeIf { it == "MAX_ICE" } }
        screen.settleFor { true.takeIf { screen.dialog("IceMakerControl") == null } }
    }

    @Test
    fun anIceMakerWithoutMaxIceSwitchesOnATap() {
        screen.select("Pantry", "Ice maker")
        screen.tapTile("Ice maker")

        // No dialog is awaited: for this appliance the tap itself sends the mode, which ends as
        // ON.
        screen.settleFor { control(PANTRY, "icemaker")["currentMode"].takeIf { it == "ON" } }
    }

    @Test
    fun expiredControlsAreRefreshedWithTheRefreshButton() {
        val home = screen.select("Kitchen", "SuperCool")
        // remote_config_defaults: controls expire after 5 minutes
        val refresh = screen.settleFor {
            // Each round moves the app's clock by a minute, so with that expiry the button shows
            // after about five rounds.
            screen.advance(1, TimeUnit.MINUTES)
            home.homeRefreshButton.takeIf { it.isShown }
        }
        // The log size before the click, so only requests made after it are searched.
        val requestsBefore = screen.backend.requestLog().size

        refresh.performClick()

        screen.settleFor { true.takeIf { !home.homeRefreshButton.isShown } }
        // Any logged request after the click that names the kitchen's controls path counts as the
        // reload.
        assertTrue(screen.backend.requestLog().drop(requestsBefore).any { "$KITCHEN/controls" in it })
    }

    @Test
    fun losingTheNetworkShowsTheOfflineMessageAndDisablesTheTiles() {
        val home = screen.select("Kitchen", "SuperCool")
        // Both !! fail the test at once if there is no connectivity service or no active network.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Robolectric reports the changed capabilities as the network being available again
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        // Runs what the capability change posted to the main looper before the loss is reported,
        // so the two reach the app in that order.
        shadowOf(Looper.getMainLooper()).idle()
        // Reports the loss to every registered callback, the app's among them.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }

        screen.settleFor { home.homeOfflineError.takeIf { it.isShown } }
        // Offline, the toggle tile is held disabled in the adapter's list.
        screen.settleFor { toggleTile(home, ToggleIdentifier.SUPERCOOL)?.takeIf { !it.enabled } }
    }

    /** A toggle's tile as the dashboard holds it, whether in sight or not. */
    private fun toggleTile(home: FragmentHomeBinding, identifier: ToggleIdentifier): TileItem.Toggle? =
        (home.homeAppliancesDashboard.adapter as TileAdapter).currentList.filterIsInstance<TileItem.Toggle>().firstOrNull { it.identifier == identifier }

    /** The state text the toggle's tile shows, from its current view (a change animation keeps the old one a while). */
    private fun shownState(home: FragmentHomeBinding, identifier: ToggleIdentifier): String? {
        val tiles = (home.homeAppliancesDashboard.adapter as TileAdapter).currentList
        // indexOfFirst yields -1 if the dashboard holds no such toggle.
        val position = tiles.indexOfFirst { it is TileItem.Toggle && it.identifier == identifier }
        // This is null while the tile's row is not bound, which keeps a settleFor waiting.
        return home.homeAppliancesDashboard.findViewHolderForAdapterPosition(position)
            ?.itemView?.findViewById<TextView>(R.id.textViewActive)?.text?.toString()
    }

    private fun control(serial: String, endpoint: String): Map<String, Any?> =
        screen.backend.controls(serial)!!.first { it["endpoint"] == endpoint }
}
