package com.briratia.hau.smarthome.profile.appliances.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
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
        screen.tapRow(screen.openSettings().requireView().requireViewById(R.id.list), "My appliances")
        view = screen.settleFor { (screen.current() as? AppliancesFragment)?.view }
        list = view.requireViewById(R.id.list)
        screen.settleFor { list.findText("Garage") }
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun anApplianceDraggedToTheEndIsSavedInThatOrder() {
        val edit = screen.settleFor { view.requireViewById<View>(R.id.edit).takeIf { it.isShown } }
        edit.performClick()
        screen.settleFor { list.adapter as? AppliancesEditorAdapter }

        dragFirstRowToTheEnd()
        edit.performClick()

        screen.settleFor { screen.backend.applianceOrder().takeIf { it == listOf(PANTRY, CELLAR, GARAGE, KITCHEN) } }
        screen.settleFor { (list.adapter as? AppliancesAdapter)?.takeIf { list.getChildAt(0)?.findText("Pantry") != null } }
    }

    @Test
    fun anOrderTheBackendRefusesShowsTheFailure() {
        val edit = screen.settleFor { view.requireViewById<View>(R.id.edit).takeIf { it.isShown } }
        edit.performClick()
        screen.settleFor { list.adapter as? AppliancesEditorAdapter }
        screen.removeElsewhere(GARAGE)

        edit.performClick()

        val bottom = view.requireViewById<TextView>(R.id.bottom_text)
        screen.settleFor { bottom.takeIf { it.text == screen.activity.getString(R.string.settings_appliances_failure_sorting) } }
        assertEquals(listOf(KITCHEN, PANTRY, CELLAR), screen.backend.applianceOrder())
    }

    /** The user's finger on the first row's drag handle, moved down past the last row and lifted. */
    private fun dragFirstRowToTheEnd() {
        val handle = list.getChildAt(0).requireViewById<View>(R.id.drag)
        val location = IntArray(2).also { handle.getLocationInWindow(it) }
        val x = location[0] + handle.width / 2f
        var y = location[1] + handle.height / 2f
        val down = SystemClock.uptimeMillis()
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(40) {
            y += 20f
            list.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 16L * it, MotionEvent.ACTION_MOVE, x, y, 0))
            screen.settleFor<Boolean> { true }
        }
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, y, 0))
    }
}
