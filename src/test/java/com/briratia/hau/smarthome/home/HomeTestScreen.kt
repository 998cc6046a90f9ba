package com.briratia.hau.smarthome.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.NavHostActivity
import com.briratia.hau.smarthome.home.analytics.ui.AnalyticsConsentFragment
import com.briratia.hau.smarthome.home.dashboard.ui.HomeFragment
import com.briratia.hau.smarthome.home.databinding.FragmentHomeBinding
import com.briratia.hau.smarthome.home.injection.analyticsConsentModule
import com.briratia.hau.smarthome.home.injection.approveLegalModule
import com.briratia.hau.smarthome.home.injection.homeModule
import com.briratia.hau.smarthome.home.injection.iceMakerControlModule
import com.briratia.hau.smarthome.home.injection.registrationModule
import com.briratia.hau.smarthome.home.injection.temperatureControlModule
import com.briratia.hau.smarthome.home.registration.injection.registrationDataModule
import com.briratia.hau.smarthome.home.legal.ui.ApproveLegalFragment
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import com.briratia.hau.smarthome.splash.login.ui.LoginFragment
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONObject
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as the home tests start it: launched, the seed user signed in on its login screen
 * against the backend stand-in, then on to the dashboard (pending legal documents accepted and the
 * analytics consent declined on their own screens), with the app's Rx clock (io, computation)
 * under the test's control. The clock runs its work on a thread of its own, as io work runs off
 * the main thread.
 */
class HomeTestScreen {

    private val clock = TestScheduler()
    private val clockThread = Executors.newSingleThreadExecutor()
    val backend: BackendStandIn = BackendStandIn.running()
    lateinit var controller: ActivityController<NavHostActivity>
    val activity: NavHostActivity get() = controller.get()

    /**
     * Starts the app and signs in on its login screen (the browser's part played against the
     * stand-in). [openApp] false: only what a fresh process holds at its start, with the user
     * signed in before.
     */
    fun start(openApp: Boolean = true): HomeTestScreen {
        backend.reset()
        RxJavaPlugins.setIoSchedulerHandler { clock }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Android's part: the app runs in its main process, where WorkManager runs work at once
        RuntimeEnvironment.getApplication().let { app ->
            app.applicationInfo.processName = app.packageName
            ShadowApplication.setProcessName(app.packageName)
        }
        AppTestHost.beforeTest()
        // androidx.startup initialises WorkManager once per sandbox; a later test's app gets its own
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        reportInternet()
        if (openApp) {
            reloadFeatureModules()
            controller = AppTestHost.launch()
            settleFor { current() as? LoginFragment }
            activity.requireViewById<View>(com.briratia.hau.smarthome.R.id.initialBottomDrawer_signinButton).performClick()
            AppTestHost.completeInBrowser(activity, ::settleUntil) { backend.authorize(it) }
        } else {
            signIn()
        }
        return this
    }

    fun stop() {
        RxJavaPlugins.reset()
        clockThread.shutdown()
    }

    /** Lets the app's Rx clock run [time] further. */
    fun advance(time: Long, unit: TimeUnit) {
        clockThread.submit { clock.advanceTimeBy(time, unit) }.get()
    }

    /**
     * A fresh process loads each feature's modules once (a lazy); the lazies live on from an
     * earlier test in the same sandbox, so the modules of those already read are loaded again
     * into this test's Koin.
     */
    private fun reloadFeatureModules() {
        val loaders = Class.forName("com.briratia.hau.smarthome.home.injection.ModulesKt")
        mapOf(
            "loadHomeModules" to listOf(homeModule),
            "loadTemperatureControlModules" to listOf(temperatureControlModule),
            "loadIceMakerControlModules" to listOf(iceMakerControlModule),
            "loadRegistrationModules" to listOf(registrationDataModule, registrationModule),
            "loadApproveLegalModules" to listOf(approveLegalModule),
            "loadAnalyticsConsentModules" to listOf(analyticsConsentModule),
        ).forEach { (name, modules) ->
            val loader = loaders.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
            if (loader.isInitialized()) loadKoinModules(modules)
        }
    }

    /** Waits for the dashboard with the stand-in's appliances, passing the legal and consent screens. */
    fun awaitDashboard(): FragmentHomeBinding = settleFor {
        when (val screen = current()) {
            is ApproveLegalFragment -> screen.view?.findViewById<View>(R.id.accept_button)?.takeIf { it.isEnabled }?.performClick()
            is AnalyticsConsentFragment -> screen.view?.findViewById<View>(R.id.decline_button)?.performClick()
        }
        dashboard()?.takeIf { it.homeAppliancesList.findText("Kitchen") != null }
    }

    /** Selects an appliance in the dashboard strip and waits for its tiles and the end of its loads. */
    fun select(nickname: String, tileText: String): FragmentHomeBinding {
        val list = awaitDashboard().homeAppliancesList
        list.findText(nickname)!!.row(list).performClick()
        return settleFor { dashboard()?.takeIf { it.homeAppliancesDashboard.findText(tileText) != null } }.also { awaitQuiet() }
    }

    /**
     * Waits until the stand-in gets no more requests and the tiles stay as they are: a load still
     * running would otherwise store what it read after a change made in the meantime.
     */
    private fun awaitQuiet() {
        var last: Any? = null
        var quiet = 0
        settleFor {
            val now = backend.requestLog().size to (dashboard()?.homeAppliancesDashboard?.adapter as? ListAdapter<*, *>)?.currentList
            if (now == last) quiet++ else quiet = 0
            last = now
            true.takeIf { quiet >= 12 }
        }
    }

    fun current(): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun dashboard(): FragmentHomeBinding? =
        (current() as? HomeFragment)?.view?.let { DataBindingUtil.findBinding(it) }

    /** A dialog fragment shown by the dashboard, by its tag. */
    fun dialog(tag: String): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.findFragmentByTag(tag)

    /** Taps a tile of the dashboard (the tiles ignore taps within a second of the last one). */
    fun tapTile(text: String) {
        Thread.sleep(1100)
        val grid = dashboard()!!.homeAppliancesDashboard
        grid.findText(text)!!.row(grid).performClick()
    }

    /** Another client of the account (e.g. a second phone) removes an appliance at the backend. */
    fun removeElsewhere(serial: String) {
        val token = backend.issueTokens()["access_token"]
        val connection = URL("${backend.apiUrl()}household/appliances/$serial/remove").openConnection() as HttpURLConnection
        connection.requestMethod = "DELETE"
        connection.setRequestProperty("Authorization", "Bearer $token")
        check(connection.responseCode == 204) { "removal answered ${connection.responseCode}" }
    }

    /** Lets the app run (main looper, Rx clock, the stand-in's threads) until [until] gives a value. */
    fun <T : Any> settleFor(maxSeconds: Int = 60, until: () -> T?): T {
        repeat(maxSeconds * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            until()?.let { return it }
            advance(250, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        return until() ?: throw AssertionError("The app did not settle (at ${if (::controller.isInitialized) current()?.let { "${it.javaClass.simpleName}: ${it.view?.texts()}" } else null})")
    }

    /** Lets the app run as [settleFor] does until [condition] holds. */
    fun settleUntil(condition: () -> Boolean) {
        settleFor { true.takeIf { condition() } }
    }

    /** Android's part: the active network reaches the internet. */
    private fun reportInternet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** The seed user signed in earlier, as the sign-in screen leaves it: tokens from the stand-in's server. */
    private fun signIn() {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(backend.authorizationEndpoint()), Uri.parse(backend.tokenEndpoint())
        )
        val tokens = JSONObject(backend.issueTokens())
        val request = TokenRequest.Builder(configuration, "YOUR_CLIENT_ID")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken(tokens.getString("refresh_token"))
            .build()
        KoinContextHandler.get().get<AuthStateManager>()
            .updateAfterTokenResponse(TokenResponse.Builder(request).fromResponseJson(tokens).build(), null)
    }
}

fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** The texts shown in this view, for failure messages. */
private fun View.texts(): List<String> = when {
    this is TextView && isShown -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The row of [list] that holds this view. */
fun View.row(list: RecyclerView): View = if (parent === list) this else (parent as View).row(list)
