/*
 * Runs the login screen against BackendStandIn through AppTestHost: signing in, refreshing an
 * expired token, logging out, registering, and a cancelled or refused sign-in. The host is
 * prepared once per class before the app starts. It is kept in the companion so tests can read its
 * request log and expire its tokens. Each test is framed by beforeTest and afterTest. signedIn is
 * the shared start for tests that need a session, and awaitUntil waits on a condition named by its
 * description.
 */
package com.briratia.hau.smarthome.splash.login.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.AppTestHost.awaitUntil
import com.briratia.hau.smarthome.AppTestHost.navController
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.extensions.legalSupportedLocale
import com.briratia.hau.smarthome.home.legal.ui.ApproveLegalFragmentDirections
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun host() {
            standIn = AppTestHost.beforeAppStarts()
        }
    }

    /**
     * This is a getter, so each read resolves AuthStateManager from the Koin context current at
     * that time.
     */
    private val authStateManager get() = KoinContextHandler.get().get<AuthStateManager>()

    @Before
    fun app() = AppTestHost.beforeTest()

    @After
    fun end() = AppTestHost.afterTest()

    private fun signedIn(): Activity {
        val activity = AppTestHost.launchToLogin().get()
        AppTestHost.signIn(activity)
        // Sign-in counts as done once the destination leaves the login fragment, wherever it
        // lands.
        awaitUntil("sign-in to finish") { navController(activity).currentDestination?.id != R.id.loginFragment }
        return activity
    }

    @Test
    fun signInExchangesTheCodeStoresTheTokensAndShowsThePendingLegalDocuments() {
        val activity = signedIn()

        // The seed holds a terms version that the user has not accepted yet.
        assertEquals(R.id.approveLegalFragment, navController(activity).currentDestination?.id)
        assertTrue(authStateManager.isAuthorized().blockingGet())
        val log = standIn.requestLog()
        // The log must show the authorization code being exchanged and the appliances being
        // fetched.
        assertTrue(log.any { it.endsWith("grant_type=authorization_code") })
        assertTrue(log.contains("GET /api/household/appliances/"))
    }

    @Test
    fun expiredAccessTokenIsRefreshedOn401AndTheCallRetried() {
        signedIn()
        // This runs only after sign-in, so there are tokens to expire and refresh.
        standIn.expireAccessTokens()

        // Off the main thread, as the app makes its calls: the refresh answers on the main looper.
        val call = KoinContextHandler.get().get<ApplianceRepository>().loadAppliances().subscribeOn(Schedulers.io()).test()

        // Either a value or an error ends the wait, and the checks below then tell which one came.
        awaitUntil("the appliances call") { call.valueCount() + call.errorCount() > 0 }
        call.assertNoErrors().assertValue { it.isNotEmpty() }
        // A refresh_token grant in the log shows that the success came through a refresh.
        assertTrue(standIn.requestLog().any { it.endsWith("grant_type=refresh_token") })
    }

    @Test
    fun logoutUnregistersThePushTokenEndsTheSessionAndClearsTheAuthState() {
        val activity = signedIn()

        // Navigating straight to the logout action from the legal screen, where sign-in lands,
        // starts logout without going through settings.
        navController(activity).navigate(ApproveLegalFragmentDirections.actionSplashLogout(true))
        AppTestHost.completeInBrowser(activity) { standIn.endSession(it) }

        awaitUntil("the auth state to be cleared") { !authStateManager.isAuthorized().blockingGet() }
        assertEquals(R.id.loginFragment, navController(activity).currentDestination?.id)
        // The request log must hold the notifications DELETE as well as the ended session.
        assertTrue(standIn.requestLog().contains("DELETE /api/household/notifications/"))
    }

    @Test
    fun registerOpensTheWebRegistrationPage() {
        val activity = AppTestHost.launchToLogin().get()

        activity.requireViewById<Button>(R.id.initialBottomDrawer_registerButton).performClick()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        val url = BuildConfig.serverType.getLocalisedRegistrationUrl(activity.resources.legalSupportedLocale())
        // Both sides are compared as Uri, and both are built from the same server type and the
        // locale the resources give.
        assertEquals(Uri.parse(url), page.data)
    }

    @Test
    fun cancelledSignInOnlyEnablesTheButtonAgain() {
        val activity = AppTestHost.launchToLogin().get()
        val button = activity.requireViewById<Button>(R.id.initialBottomDrawer_signinButton)

        button.performClick()
        AppTestHost.cancelInBrowser(activity)

        awaitUntil("the sign-in button to be enabled again") { button.isEnabled }
        // Cancelling must show no dialog and leave the user signed out. Only the button changes.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(authStateManager.isAuthorized().blockingGet())
    }

    @Test
    fun refusedSignInShowsTheFailureDialog() {
        val activity = AppTestHost.launchToLogin().get()

        activity.requireViewById<Button>(R.id.initialBottomDrawer_signinButton).performClick()
        // The state is copied from the request so the reply matches it, as an OAuth 2.0 redirect
        // must, and access_denied is the standard refusal code.
        AppTestHost.completeInBrowser(activity) { page ->
            val state = Uri.parse(page).getQueryParameter("state")
            "com.example.smartdevice://auth?error=access_denied&state=$state"
        }

        awaitUntil("the failure dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        // The failure keeps the user on the login fragment.
        assertEquals(R.id.loginFragment, navController(activity).currentDestination?.id)
    }
}
