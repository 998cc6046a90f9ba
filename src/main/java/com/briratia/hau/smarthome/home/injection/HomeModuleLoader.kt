package com.briratia.hau.smarthome.home.injection

import org.koin.core.context.loadKoinModules

/**
 * When invoked, adds homeModule to the Koin context, which must already be started.
 */
internal val homeModuleLoader: () -> Unit = {
    loadKoinModules(listOf(homeModule))
}
