package com.briratia.hau.smarthome

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.briratia.hau.smarthome.stubs.AndroidKeyStoreProvider
import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.fail
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowApplication

/**
 * The host's part for tests that start the app under Robolectric: what Android, the browser and
 * a process end would do.
 */
object AppTestHost {

    /**
     * Modules the app loaded after its start, each once per process (the features' lazies); a
     * later test in the same sandbox gets them loaded into its new Koin.
     */
    private val featureModules = linkedSetOf<Module>()
    private var startModules = emptySet<Module>()

    /** The services started for the app, ended with it. */
    private val services = mutableListOf<ServiceController<*>>()

    /** A crash of a background thread, which on Android ends the app; the test then fails. */
    @Volatile
    private var crash: Throwable? = null

    /** Call in a test class's @BeforeClass, before Robolectric creates the app. */
    fun beforeAppStarts(): BackendStandIn {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            crash = crash ?: AssertionError("The app crashed in thread ${thread.name}", error)
        }
        AndroidKeyStoreProvider.install()
        return BackendStandIn.start()
    }

    /**
     * Call in @Before, once Robolectric has created the app: installs the manifest's content
     * providers, which Android runs at start (Firebase's and androidx.startup's initialisers among
     * them) and Robolectric leaves out, and loads the feature modules of earlier tests.
     */
    fun beforeTest() {
        val app = RuntimeEnvironment.getApplication()
        // The app runs in its default process, named after the package.
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // Android binds the app's own services; Robolectric hands out no binder unless told one.
        val sessions = ComponentName(app, SessionLifecycleService::class.java)
        val service = Robolectric.buildService(SessionLifecycleService::class.java).create()
        services += service
        shadowOf(app).setComponentNameAndServiceForBindService(sessions, service.get().onBind(Intent().setComponent(sessions)))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        startModules = KoinContextHandler.get()._modules.toSet()
        if (featureModules.isNotEmpty()) loadKoinModules(featureModules.toList())
    }

    /**
     * Call in @After: ends what a process end would (Koin and its modules' loaded marks,
     * the Firebase, WorkManager and androidx.startup singletons), puts the backend stand-in back to its seed
     * and fails the test if a background thread crashed.
     */
    fun afterTest() {
        KoinContextHandler.getOrNull()?.let { koin ->
            featureModules += koin._modules - startModules
            unloadKoinModules(koin._modules.toList())
            stopKoin()
        }
        services.forEach { it.destroy() }
        services.clear()
        FirebaseApp.clearInstancesForTest()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        BackendStandIn.running()?.reset()
        crash?.let {
            crash = null
            throw it
        }
    }

    /** Runs the main looper until [condition] holds, letting background threads work meanwhile. */
    fun awaitUntil(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The launcher activity, not yet created, with a browser app on the device. */
    fun build(): ActivityController<NavHostActivity> {
        installBrowser()
        return Robolectric.buildActivity(NavHostActivity::class.java)
    }

    fun launch(): ActivityController<NavHostActivity> = build().setup()

    /** Launches the app and records every destination it shows, from the first on. */
    fun launchRecording(shown: MutableList<Int>): ActivityController<NavHostActivity> {
        val controller = build().create().start()
        navController(controller.get()).addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        return controller.resume().visible()
    }

    fun navController(activity: Activity): NavController = activity.findNavController(R.id.nav_host_fragment)

    /** Starts the app and waits for the login screen that the splash screen routes to. */
    fun launchToLogin(): ActivityController<NavHostActivity> {
        val controller = launch()
        awaitUntil("login screen") { navController(controller.get()).currentDestination?.id == R.id.loginFragment }
        return controller
    }

    /** Taps sign-in on the login screen and plays the browser's part against the stand-in. */
    fun signIn(activity: Activity) {
        activity.requireViewById<Button>(R.id.initialBottomDrawer_signinButton).performClick()
        completeInBrowser(activity) { BackendStandIn.running().authorize(it) }
    }

    /**
     * The browser's part of a sign-in or sign-out that the app started with
     * startActivityForResult: AppAuth's activity opens the page, [server] answers it with the
     * redirect back to the app, and the result goes to the app's activity. [wait] lets the app
     * run until the page opens (a test that drives the app's Rx clock passes its own).
     */
    fun completeInBrowser(activity: Activity, wait: (() -> Boolean) -> Unit = ::awaitSignInPageOpen, server: (String) -> String) {
        val started = awaitSignInPage(activity, wait)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data.toString()
        val redirect = Uri.parse(server(page))
        val context = RuntimeEnvironment.getApplication()
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(context, redirect)).resume()
        val result = shadowOf(management.get())
        shadowOf(activity).receiveResult(started, result.resultCode, result.resultIntent)
    }

    /** The user closes the sign-in page without signing in. */
    fun cancelInBrowser(activity: Activity) {
        val started = awaitSignInPage(activity)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started).setup()
        management.pause().resume()
        val result = shadowOf(management.get())
        shadowOf(activity).receiveResult(started, result.resultCode, result.resultIntent)
    }

    /** The app's request to AppAuth's activity, passing over the earlier browser intents. */
    private fun awaitSignInPage(activity: Activity, wait: (() -> Boolean) -> Unit = ::awaitSignInPageOpen): Intent {
        var started: Intent? = null
        wait {
            val intent = shadowOf(activity).nextStartedActivityForResult?.intent
            if (intent?.component?.className == AuthorizationManagementActivity::class.java.name) started = intent
            started != null
        }
        return started!!
    }

    private fun awaitSignInPageOpen(condition: () -> Boolean) = awaitUntil("the sign-in page to open", condition = condition)

    /** A browser app, as AppAuth looks for one (http and https, signed). */
    private fun installBrowser() {
        val context = RuntimeEnvironment.getApplication()
        val packageManager = shadowOf(context.packageManager)
        val name = "com.example.browser"
        packageManager.installPackage(PackageInfo().apply {
            packageName = name
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0102030405"))
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        val component = ComponentName(name, "$name.BrowserActivity")
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
