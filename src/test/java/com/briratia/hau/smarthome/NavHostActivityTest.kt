/*
 * Checks which screens the navigation host shows at launch by recording each destination id
 * through AppTestHost.launchRecording and polling with awaitUntil. The class hook prepares the
 * host once before any app starts, and each test gets per-test setup and teardown. The second test
 * signs in on a first activity and destroys it, so that the next launch starts with that sign-in
 * already stored.
 */
package com.briratia.hau.smarthome

import android.widget.Button
import com.briratia.hau.smarthome.AppTestHost.awaitUntil
import com.briratia.hau.smarthome.AppTestHost.navController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavHostActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            AppTestHost.beforeAppStarts()
        }
    }

    @Before
    fun app() = AppTestHost.beforeTest()

    @After
    fun end() = AppTestHost.afterTest()

    @Test
    fun startShowsSplashThenLoginWhenNobodyIsSignedIn() {
        val shown = mutableListOf<Int>()
        val controller = AppTestHost.launchRecording(shown)

        // The wait is on the last id, not on a count, so the splash entry may arrive first. The
        // exact list comparison then proves no other screen came between splash and login.
        awaitUntil("login screen") { shown.lastOrNull() == R.id.loginFragment }
        assertEquals(listOf(R.id.splashFragment, R.id.loginFragment), shown)
        assertTrue(controller.get().requireViewById<Button>(R.id.initialBottomDrawer_signinButton).isEnabled)
    }

    @Test
    fun startGoesToHomeWhenSignedIn() {
        val first = AppTestHost.launchToLogin()
        AppTestHost.signIn(first.get())
        awaitUntil("sign-in to finish") { navController(first.get()).currentDestination?.id != R.id.loginFragment }
        first.pause().stop().destroy()

        val shown = mutableListOf<Int>()
        AppTestHost.launchRecording(shown)

        // Only the first two ids are compared, because home may navigate further and append more
        // entries.
        awaitUntil("home screen") { shown.size >= 2 }
        assertEquals(listOf(R.id.splashFragment, R.id.homeFragment), shown.take(2))
    }
}
