package com.briratia.hau.smarthome.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.home.HomeTestScreen
import com.briratia.hau.smarthome.home.findText
import com.briratia.hau.smarthome.home.registration.injection.registrationDataModule
import com.briratia.hau.smarthome.home.row
import com.briratia.hau.smarthome.profile.injection.profileModule
import com.briratia.hau.smarthome.profile.ui.SettingsFragment
import org.koin.core.context.loadKoinModules

/**
 * The app as the profile tests start it: the seed user signed in against the backend stand-in,
 * the dashboard shown, then the settings screen opened from the dashboard's settings icon.
 */
class ProfileTestScreen {

    val home = HomeTestScreen()
    val backend get() = home.backend
    val activity get() = home.activity

    fun start(): ProfileTestScreen {
        home.start()
        reloadProfileModules()
        return this
    }

    fun stop() {
        home.stop()
        AppTestHost.afterTest()
    }

    /** Opens settings from the dashboard's settings icon. */
    fun openSettings(): SettingsFragment {
        home.awaitDashboard().homeSettingsIcon.performClick()
        return settleFor { current() as? SettingsFragment }
    }

    /** Taps the row of [list] that shows [text], once it shows. */
    fun tapRow(list: RecyclerView, text: String) {
        settleFor { list.findText(text) }.row(list).performClick()
    }

    fun current(): Fragment? = home.current()

    fun view(): View = current()!!.requireView()

    fun <T : Any> settleFor(maxSeconds: Int = 60, until: () -> T?): T = home.settleFor(maxSeconds, until)

    /** Another client of the account (e.g. a second phone) removes an appliance at the backend. */
    fun removeElsewhere(serial: String) = home.removeElsewhere(serial)

    /**
     * The profile modules are loaded once per process (a lazy); the lazy lives on from an earlier
     * test in the same sandbox, so they are loaded again into this test's Koin.
     */
    private fun reloadProfileModules() {
        val loader = Class.forName("com.briratia.hau.smarthome.profile.injection.ModulesKt")
            .getDeclaredField("loadProfileModules\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (loader.isInitialized()) loadKoinModules(listOf(registrationDataModule, profileModule))
    }
}
