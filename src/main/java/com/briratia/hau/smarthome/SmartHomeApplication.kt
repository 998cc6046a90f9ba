/*
 * When the process starts, the application sets up logging and then starts Koin with the core, app
 * and login modules. Any KoinComponent, such as the workers, can inject its dependencies only
 * after that.
 */
package com.briratia.hau.smarthome

import android.app.Application
import com.briratia.hau.smarthome.core.injection.coreModules
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.injection.appModules
import com.briratia.hau.smarthome.login.injection.loginModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class SmartHomeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Log is set up first so the startup message has somewhere to go.
        Log.init(this)
        Log.d("App initialisation - Version: 02.008.01")
        setupDependencyInjection()
    }

    private fun setupDependencyInjection() {
        startKoin {
            androidContext(this@SmartHomeApplication)
            modules(coreModules + appModules + loginModules)
        }
    }
}
