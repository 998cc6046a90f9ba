package com.briratia.hau.smarthome.profile.appliances.ui

import android.os.Looper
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
import java.time.Duration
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

    /** The user's finger on the first row's drag handle, moved down onto the last row and lifted. */
    private fun dragFirstRowToTheEnd() {
        val handle = list.getChildAt(0).requireViewById<View>(R.id.drag)
        val last = list.getChildAt(list.childCount - 1)
        val location = IntArray(2).also { handle.getLocationInWindow(it) }
        val x = location[0] + handle.width / 2f
        val startY = location[1] + handle.height / 2f
        val endY = startY + (last.top - list.getChildAt(0).top)
        val root = list.rootView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, startY, 0))
        for (step in 1..30) {
            val y = startY + (endY - startY) * step / 30
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 16L * step, MotionEvent.ACTION_MOVE, x, y, 0))
            // a frame: the list lays out the moved rows before the next move
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, endY, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
