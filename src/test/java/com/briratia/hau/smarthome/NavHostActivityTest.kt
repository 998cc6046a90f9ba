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
        val activity = AppTestHost.launch().get()
        val navController = navController(activity)

        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
        awaitUntil("login screen") { navController.currentDestination?.id == R.id.loginFragment }
        assertTrue(activity.requireViewById<Button>(R.id.initialBottomDrawer_signinButton).isEnabled)
    }

    @Test
    fun startGoesToHomeWhenSignedIn() {
        val first = AppTestHost.launchToLogin()
        AppTestHost.signIn(first.get())
        awaitUntil("sign-in to finish") { navController(first.get()).currentDestination?.id != R.id.loginFragment }
        first.pause().stop().destroy()

        val navController = navController(AppTestHost.launch().get())

        awaitUntil("home screen") { navController.currentDestination?.id == R.id.homeFragment }
    }
}
