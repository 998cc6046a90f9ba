/*
 * Drives the onboarding dialog end to end under Robolectric with a paused main looper. Each test
 * starts the app against a ConnectivityModuleServer for one serial. It then plays the user through
 * view clicks and pager moves, and plays the phone through shadowed Wi-Fi scans, network
 * callbacks, permission results and an activity pause and resume. The helpers wait through
 * screen.settleFor for the next page or state before they act, so a step runs only once the
 * previous one shows. startApp must come first in every test, because it creates the module that
 * tearDown closes. page() finds the shown page in the dialog's child fragment manager under the
 * tag "f" plus the pager adapter's item id.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.home.row
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.ui.dialogs.OnboardingWifiPasswordDialog
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingConnectManually
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingError
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingFinished
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingPermissions
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingSelectWifi
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingTutorialPage2
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingTutorialResetWifi
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.ConnectivityModuleServer
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The onboarding bottom sheet (OnboardingDialogFragment, its pager and state machine), opened from
 * the dashboard (first onboarding) and from the appliance details (change of Wi-Fi), against the
 * backend and Wi-Fi module stand-ins. The test plays the user (swipes, taps) and the phone's part:
 * the Wi-Fi scan, the networks that come up, the permission answer, the return from the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingDialogFragmentTest {

    companion object {
        /** "Garage" in the backend stand-in's seed: RE_DESIGN (this flow), OLD_INTEGRATED, not onboarded. */
        private const val GARAGE = "940010046"
        /** "Kitchen": EIGER, onboarded, so its details offer a change of Wi-Fi. */
        private const val KITCHEN = "940010015"

        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            BackendStandIn.start()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val screen = HomeTestScreen()
    /**
     * Assigned only in startApp, which every test calls first; tearDown closes it.
     */
    private lateinit var module: ConnectivityModuleServer

    private fun startApp(serial: String) {
        module = ConnectivityModuleServer(serial)
            .addNetwork("Neighbour", "02:00:00:00:00:02", -80, 0)
            .addNetwork("HomeNet", "02:00:00:00:00:01", -45, 3)
        // Set before screen.start(), so the module's URL is already in place when the app starts.
        System.setProperty(ConnectivityModuleServer.URL_PROPERTY, module.url())
        screen.start()
    }

    @After
    fun tearDown() {
        screen.stop()
        module.close()
        AppTestHost.afterTest()
    }

    @Test
    fun firstOnboardingFromTheDashboardRunsToFinished() {
        startApp(GARAGE)
        grantLocation()
        openFromDashboard("Garage")
        // Opened from the dashboard for a first onboarding, the pager starts on
        // OnboardingTutorialPage2.
        assertTrue(page() is OnboardingTutorialPage2)

        // After this move to page 1, joinAccessPoint waits for the app to listen for scan results.
        swipeTo(1)
        joinAccessPoint(GARAGE)
        chooseNetwork("HomeNet", "secret-1")
        screen.settleFor { module.credentials() }
        // Back on the home network: Android reports it to the app's network callbacks.
        reportNetworkAvailable()
        // The wait for the finished page gets a longer limit of 180 seconds.
        val finished = screen.settleFor(maxSeconds = 180) { page() as? OnboardingFinished }

        assertEquals("HomeNet", module.credentials()["ssid"])
        assertEquals("secret-1", module.credentials()["password"])
        assertEquals("ONBOARDED", BackendStandIn.running().appliance(GARAGE)["onboardingState"])
        finished.requireView().findViewById<View>(R.id.onboarding_tutorial_button)!!.performClick()
        // The block is non-null only once the OnboardingModal dialog is gone, that is, once the
        // finished page's button has closed it.
        screen.settleFor { (screen.dialog("OnboardingModal") == null).takeIf { it } }
    }

    @Test
    fun changeOfWifiFromApplianceDetailsConnectsManuallyAndRunsToFinished() {
        // KITCHEN is already onboarded. This test does not call grantLocation, so the flow has to
        // ask for the permission.
        startApp(KITCHEN)
        // Opens the dashboard settings icon, then the appliances entry found by its string, then
        // Kitchen, then the change-of-Wi-Fi button.
        screen.awaitDashboard().homeSettingsIcon.performClick()
        tap(app.getString(com.briratia.hau.smarthome.profile.R.string.settings_main_button_appliances))
        tap("Kitchen")
        tap(app.getString(com.briratia.hau.smarthome.profile.R.string.settings_appliancedetail_button_changewifi))
        // A change of Wi-Fi opens on OnboardingTutorialResetWifi, not on the first-onboarding
        // tutorial.
        screen.settleFor { page() as? OnboardingTutorialResetWifi }

        swipeTo(1)
        // Page 1 here is the permissions page, because location was never granted; its button
        // makes the activity request the permission.
        screen.settleFor { page() as? OnboardingPermissions }.requireView()
            .findViewById<View>(R.id.onboarding_tutorial_button)!!.performClick()
        // Waits for the activity's permission request and answers it as the system would, with one
        // PERMISSION_DENIED for each requested permission.
        val request = screen.settleFor { shadowOf(screen.activity).lastRequestedPermission }
        screen.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // The denial leads to the manual-connection page, whose button opens the system Wi-Fi
        // settings.
        screen.settleFor { page() as? OnboardingConnectManually }.requireView()
            .findViewById<View>(R.id.onboarding_tutorial_button)!!.performClick()
        // nextStartedActivity takes the intent that the button started; its action has to be
        // ACTION_WIFI_SETTINGS.
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(screen.activity).nextStartedActivity.action)
        // Waits for a backend log entry that contains provisioning before the return from the
        // settings is played.
        screen.settleFor { BackendStandIn.running().requestLog().firstOrNull { "provisioning" in it } }
        // The user joined the module's network in the settings and comes back.
        returnFromSettings()
        chooseNetwork("HomeNet", "secret-2")
        screen.settleFor { module.credentials() }
        reportNetworkAvailable()
        screen.settleFor(maxSeconds = 180) { page() as? OnboardingFinished }

        assertEquals("secret-2", module.credentials()["password"])
    }

    @Test
    fun aModuleThatCannotBeReachedEndsOnTheErrorPageAndAbortCloses() {
        startApp(GARAGE)
        grantLocation()
        // The module is made unreachable before the dialog opens, so the flow cannot reach it
        // after joining its access point.
        module.setReachable(false)
        openFromDashboard("Garage")

        swipeTo(1)
        joinAccessPoint(GARAGE)
        val error = screen.settleFor { page() as? OnboardingError }.requireView()

        // The error page's title must be the connection-timeout text.
        assertEquals(
            app.getString(R.string.onboarding_failure_connectiontimeout_title),
            error.findViewById<TextView>(R.id.onboarding_tutorial_title)!!.text.toString()
        )
        // button2 is the error page's second button; the next wait checks that tapping it closes
        // the whole dialog.
        error.findViewById<View>(R.id.onboarding_tutorial_button2)!!.performClick()
        screen.settleFor { (screen.dialog("OnboardingModal") == null).takeIf { it } }
    }

    // ----------------------------------------------------------------- the user's part

    private fun openFromDashboard(nickname: String) {
        // Taps the appliance row by nickname and waits for the dashboard's onboarding button to be
        // shown. It taps that button, then waits until the pager has a page.
        val list = screen.awaitDashboard().homeAppliancesList
        list.findText(nickname)!!.row(list).performClick()
        screen.settleFor { screen.dashboard()?.homeOnboardingButton?.takeIf { it.isShown } }.performClick()
        screen.settleFor { page() }
    }

    /** A swipe of the pager to [position]. */
    private fun swipeTo(position: Int) {
        // Sets the pager's current item directly; no touch gesture is played.
        pager().currentItem = position
    }

    private fun chooseNetwork(ssid: String, password: String) {
        // Waits for the Wi-Fi selection page, then for its list to hold a row with [ssid], because
        // the list can show before that network is in it.
        val select = screen.settleFor { page() as? OnboardingSelectWifi }
        val list = screen.settleFor {
            select.view?.findViewById<RecyclerView>(R.id.onboarding_tutorial_list)?.takeIf { it.findText(ssid) != null }
        }
        list.findText(ssid)!!.row(list).performClick()
        // The password dialog is a child fragment of the selection page, tagged with its class
        // name; its view is used once it exists.
        val dialog = screen.settleFor {
            (select.childFragmentManager.findFragmentByTag("OnboardingWifiPasswordDialog") as? OnboardingWifiPasswordDialog)?.view
        }
        dialog.findViewById<TextView>(R.id.dialog_wifiPassword_input)!!.text = password
        dialog.findViewById<View>(R.id.dialog_wifiPassword_buttonOk)!!.performClick()
    }

    /** Taps the row or button of the current screen that shows [text]. */
    private fun tap(text: String) {
        // The view that shows the text is often not the clickable one. The loop climbs the parents
        // to the first view with a click listener, which is the row or button around it.
        var view: View = screen.settleFor { screen.current()?.view?.findText(text) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    // ----------------------------------------------------------------- the phone's (host's) part

    /** Android pauses the app for the settings screen and resumes it (with its fragments) on return. */
    private fun returnFromSettings() {
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(screen.activity)
            callActivityOnResume(screen.activity)
        }
        // Instrumentation's callActivityOnResume calls only onResume, so the protected
        // onPostResume, where the fragments are resumed, is called by reflection.
        FragmentActivity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(screen.activity)
    }

    private fun grantLocation() {
        // Unlike the change-of-Wi-Fi test, these tests grant location up front, so the app has no
        // permission to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The scan finds the module's access point, Android joins it when the app asks, and Wi-Fi reports it. */
    private fun joinAccessPoint(serial: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The scan yields a single result: an access point named LH_ followed by the serial.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("LH_$serial", "02:00:00:00:00:10", "[ESS]", -40, 2437)))
        // Waits until the app has a receiver for scan results registered, so the broadcast below
        // is heard.
        screen.settleFor { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) } }
        // Counted before the broadcast, so the wait after it can tell a newly registered callback
        // from the older ones.
        val callbacks = shadowOf(connectivity()).networkCallbacks.size
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // A new network callback shows that the app has asked to join the access point found in
        // the scan.
        screen.settleFor { shadowOf(connectivity()).networkCallbacks.takeIf { it.size > callbacks } }
        // The connection info now names the module's access point, as if Android had joined it.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("LH_$serial") })
        reportNetworkAvailable()
    }

    /** A network comes up: every registered network callback hears of it. */
    private fun reportNetworkAvailable() {
        val network = ShadowNetwork.newInstance(100)
        // toList() copies the callbacks first, so a callback that is added or removed while
        // onAvailable runs does not disturb the loop.
        shadowOf(connectivity()).networkCallbacks.toList().forEach { it.onAvailable(network) }
    }

    private fun connectivity() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // ----------------------------------------------------------------- the screen

    private fun onboarding(): OnboardingDialogFragment? = screen.dialog("OnboardingModal") as? OnboardingDialogFragment

    /**
     * Throws if the OnboardingModal dialog is not open or has no view yet.
     */
    private fun pager(): ViewPager2 = onboarding()!!.requireView().findViewById<ViewPager2>(R.id.onboarding_viewPager)!!

    /** The page the pager shows. */
    private fun page(): Fragment? = onboarding()?.takeIf { it.view != null }?.let { dialog ->
        dialog.childFragmentManager.findFragmentByTag("f" + pager().adapter!!.getItemId(pager().currentItem))
    }
}
