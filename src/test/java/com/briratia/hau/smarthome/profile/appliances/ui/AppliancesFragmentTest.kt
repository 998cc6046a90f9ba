package com.briratia.hau.smarthome.profile.appliances.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.profile.ProfileTestScreen
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** My appliances, from settings: the list, and a new order dragged into place and saved to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AppliancesFragmentTest {

    companion object {
        private const val KITCHEN = "940010015"
        private const val PANTRY = "940010022"
        private const val CELLAR = "940010039"
        private const val GARAGE = "940010046"

        /**
         * Runs once per class; each test gets a fresh ProfileTestScreen in openAppliances.
         */
        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private lateinit var screen: ProfileTestScreen
    private lateinit var view: View
    private lateinit var list: RecyclerView

    @Before
    fun openAppliances() {
        screen = ProfileTestScreen().start()
        // openSettings returns the settings fragment; the My appliances row in its list leads
        // here.
        screen.tapRow(screen.openSettings().requireView().requireViewById(R.id.list), "My appliances")
        view = screen.settleFor { (screen.current() as? AppliancesFragment)?.view }
        list = view.requireViewById(R.id.list)
        // Waiting for Garage makes sure the list is filled before any test acts.
        screen.settleFor { list.findText("Garage") }
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun anApplianceDraggedToTheEndIsSavedInThatOrder() {
        // The edit button is awaited until it is shown; its first tap puts the list on the editor
        // adapter.
        val edit = screen.settleFor { view.requireViewById<View>(R.id.edit).takeIf { it.isShown } }
        edit.performClick()
        screen.settleFor { list.adapter as? AppliancesEditorAdapter }

        dragFirstRowToTheEnd()
        // The second tap on edit ends editing and sends the order.
        edit.performClick()

        // Kitchen, the first row, moved past the other three ends last: Pantry, Cellar, Garage,
        // Kitchen.
        screen.settleFor { screen.backend.applianceOrder().takeIf { it == listOf(PANTRY, CELLAR, GARAGE, KITCHEN) } }
        // Back on the plain adapter, the first row shows Pantry.
        screen.settleFor { (list.adapter as? AppliancesAdapter)?.takeIf { list.getChildAt(0)?.findText("Pantry") != null } }

        // back over settings to the dashboard, whose strip shows the new order
        repeat(2) { screen.activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        // The dashboard's appliance strip follows the saved order as well.
        screen.settleFor { screen.home.dashboard()?.homeAppliancesList?.takeIf { it.getChildAt(0)?.findText("Pantry") != null } }
    }

    @Test
    fun anOrderTheBackendRefusesShowsTheFailure() {
        val edit = screen.settleFor { view.requireViewById<View>(R.id.edit).takeIf { it.isShown } }
        edit.performClick()
        screen.settleFor { list.adapter as? AppliancesEditorAdapter }
        // Garage disappears at the backend while the editor still holds it, so the order sent on
        // the next tap no longer matches the backend's appliances.
        screen.removeElsewhere(GARAGE)

        edit.performClick()

        val bottom = view.requireViewById<TextView>(R.id.bottom_text)
        screen.settleFor { bottom.takeIf { it.text == screen.activity.getString(R.string.settings_appliances_failure_sorting) } }
        // The backend keeps its order, less the Garage removed elsewhere.
        assertEquals(listOf(KITCHEN, PANTRY, CELLAR), screen.backend.applianceOrder())
    }

    /**
     * The drag of the first row down to the end, as the list's ItemTouchHelper passes it on while
     * the row passes each of the others.
     */
    private fun dragFirstRowToTheEnd() {
        // ItemTouchHelper is attached as an item decoration; the last one found is used.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
        // mCallback is private, so it is read by reflection in order to call onMove as a drag
        // would.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // n rows take n - 1 moves from position to position + 1. With four rows the moves are 0 to
        // 1, 1 to 2 and 2 to 3, and the dragged row sits at the lower position each time.
        for (position in 0 until list.adapter!!.itemCount - 1) {
            callback.onMove(list, list.findViewHolderForAdapterPosition(position)!!, list.findViewHolderForAdapterPosition(position + 1)!!)
            // Idling the main looper lets the move take effect before the next view holder lookup.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
