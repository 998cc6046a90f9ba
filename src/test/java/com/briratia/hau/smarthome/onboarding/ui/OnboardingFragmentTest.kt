package com.briratia.hau.smarthome.onboarding.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.dashboard.ui.HomeFragment
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.home.row
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.injection.onboardingDataModule
import com.briratia.hau.smarthome.onboarding.ui.dialogs.OnboardingWifiPasswordDialog
import com.briratia.hau.smarthome.onboarding.ui.injection.onboardingDomainModule
import com.briratia.hau.smarthome.onboarding.ui.injection.onboardingModule
import com.briratia.hau.smarthome.stubs.ConnectivityModuleServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowScanResult

/**
 * The Wi-Fi onboarding of an appliance (OnboardingFragment and its pages), started with the
 * dashboard's onboarding button, against the backend and Wi-Fi module stand-ins. The test plays
 * the phone's part where Android would report: the Wi-Fi scan and the networks that come up.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingFragmentTest {

    companion object {
        /** "Cellar" in the backend stand-in's seed: a MONOLITH, so the dashboard takes this flow. */
        private const val SERIAL = "940010039"

        @JvmStatic
        @BeforeClass
        fun hosts() {
            AppTestHost.beforeAppStarts()
        }
    }

    private val screen = HomeTestScreen()
    /**
     * Two networks: a weak open one, and a strong one with security code 3 that the first test
     * picks.
     */
    private val module = ConnectivityModuleServer(SERIAL)
        .addNetwork("Neighbour", "02:00:00:00:00:02", -80, 0)
        .addNetwork("HomeNet", "02:00:00:00:00:01", -45, 3)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startOnboardingFromDashboard() {
        System.setProperty(ConnectivityModuleServer.URL_PROPERTY, module.url())
        // Location permissions are granted up front, since Android gives out Wi-Fi scan results
        // only with them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        screen.start()
        // A fresh process loads the onboarding modules once (a lazy); this test's app is such a start.
        loadKoinModules(listOf(onboardingDataModule, onboardingDomainModule, onboardingModule))

        val list = screen.awaitDashboard().homeAppliancesList
        // row() climbs from the matching text to its list row, which takes the click.
        list.findText("Cellar")!!.row(list).performClick()
        val onboardingButton = screen.settleFor { screen.dashboard()?.homeOnboardingButton?.takeIf { it.isShown } }
        // The user looks at the dashboard a moment before tapping: its list updates land meanwhile.
        Thread.sleep(500)
        // Runs whatever is queued on the paused main looper before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        onboardingButton.performClick()
        // The first page is the tutorial about inserting the connectivity module.
        awaitPage(R.id.onboardingTutorialInsertConnectivityModuleFragment)
    }

    @After
    fun tearDown() {
        screen.stop()
        module.close()
        AppTestHost.afterTest()
    }

    @Test
    fun onboardingRunsToFinishedAndTheModuleHoldsTheChosenNetwork() {
        toAccessPointPage()
        reportScanAndJoinAccessPoint()

        awaitPage(R.id.onboardingSelectWifiFragment)
        // The list of the module's networks can fill after the page shows, so the test waits for
        // HomeNet in it.
        val list = screen.settleFor { pageView().requireViewById<RecyclerView>(R.id.onboarding_tutorial_list).takeIf { it.findText("HomeNet") != null } }
        list.findText("HomeNet")!!.row(list).performClick()
        // The password dialog is a child of the current page, found by its tag.
        val dialog = screen.settleFor {
            (page().childFragmentManager.findFragmentByTag("OnboardingWifiPasswordDialog") as? OnboardingWifiPasswordDialog)?.view
        }
        dialog.requireViewById<TextView>(R.id.dialog_wifiPassword_input).text = "secret-1"
        dialog.requireViewById<View>(R.id.dialog_wifiPassword_buttonOk).performClick()

        awaitPage(R.id.onboardingSendNetworkToApplianceFragment)
        // Waits until the module holds credentials before the phone returns to the home network.
        screen.settleFor { module.credentials() }
        // The phone is back on the home network: Android reports it to the app's network callbacks.
        reportNetworkAvailable()
        // The longest wait in the flow, up to 180 seconds.
        awaitPage(R.id.onboardingFinishedFragment, maxSeconds = 180)

        val credentials = module.credentials()
        assertEquals("HomeNet", credentials["ssid"])
        assertEquals("secret-1", credentials["password"])
        assertEquals(3.0, credentials["security"])
        assertEquals("ONBOARDED", screen.backend.appliance(SERIAL)["onboardingState"])
    }

    @Test
    fun aModuleThatCannotBeReachedEndsOnTheErrorPage() {
        module.setReachable(false)
        toAccessPointPage()
        reportScanAndJoinAccessPoint()

        awaitPage(R.id.onboardingErrorFragment)
        assertEquals(
            app.getString(R.string.onboarding_failure_connectionfailed_title),
            pageView().requireViewById<TextView>(R.id.onboarding_tutorial_title).text.toString()
        )
        // Nothing was transmitted to the module.
        assertNull(module.credentials())
    }

    @Test
    fun abortOnTheAccessPointResetsTheModuleAndLeavesOnboarding() {
        toAccessPointPage()
        reportScanAndJoinAccessPoint()
        awaitPage(R.id.onboardingSelectWifiFragment)

        // The close button belongs to OnboardingFragment, not to the page.
        onboarding()!!.requireView().requireViewById<View>(R.id.onboarding_close).performClick()
        // Confirms in the AbortDialog through its positive button, a view id from the core module.
        screen.settleFor {
            onboarding()?.childFragmentManager?.findFragmentByTag("AbortDialog")?.view
                ?.findViewById<View>(com.briratia.hau.smarthome.core.R.id.dialog_button_positive)
        }.performClick()
        screen.settleFor { screen.current() as? HomeFragment }

        // Aborting while the phone is on the access point resets the module exactly once and
        // leaves no credentials.
        assertEquals(1, module.resets())
        assertNull(module.credentials())
    }

    /**
     * Two taps on next through the tutorial pages, each page awaited before the next tap.
     */
    private fun toAccessPointPage() {
        pageView().requireViewById<View>(R.id.next).performClick()
        awaitPage(R.id.onboardingTutorialActivateWifiFragment)
        pageView().requireViewById<View>(R.id.next).performClick()
        awaitPage(R.id.onboardingConnectToAccessPointFragment)
    }

    // ----------------------------------------------------------------- the phone's (host's) part

    /** The scan finds the module's access point, and Android joins it when the app asks. */
    private fun reportScanAndJoinAccessPoint() {
        // The callback count before the scan, so that a new registration can be told apart.
        val callbacks = shadowOf(connectivity()).networkCallbacks.size
        // The scan result carries the module's SSID with a strong signal.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(
            listOf(ShadowScanResult.newInstance(module.ssid(), "02:00:00:00:00:10", "[ESS]", -40, 2437))
        )
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // The app's request to join shows as one more registered network callback, and only then
        // is the network reported up.
        screen.settleFor { shadowOf(connectivity()).networkCallbacks.takeIf { it.size > callbacks } }
        reportNetworkAvailable()
    }

    /** A network comes up: every registered network callback hears of it. */
    private fun reportNetworkAvailable() {
        val network = ShadowNetwork.newInstance(100)
        // toList() copies the callbacks first, so one that registers or unregisters while handling
        // onAvailable does not disturb the loop.
        shadowOf(connectivity()).networkCallbacks.toList().forEach { it.onAvailable(network) }
    }

    private fun connectivity() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // ----------------------------------------------------------------- the screen

    private fun onboarding(): OnboardingFragment? = screen.current() as? OnboardingFragment

    private fun pages(): NavHostFragment? =
        onboarding()?.childFragmentManager?.findFragmentById(R.id.onboarding_nav_host) as? NavHostFragment

    private fun awaitPage(id: Int, maxSeconds: Int = 60) {
        // The wait defaults to 60 seconds and stays null until the nav host exists and shows the
        // page with the given id.
        screen.settleFor(maxSeconds) { pages()?.navController?.currentDestination?.id?.takeIf { it == id } }
    }

    /**
     * The primary navigation fragment is the page now on screen; !! fails if the host or the page
     * is missing.
     */
    private fun page(): Fragment = pages()!!.childFragmentManager.primaryNavigationFragment!!

    private fun pageView(): View = page().requireView()
}
