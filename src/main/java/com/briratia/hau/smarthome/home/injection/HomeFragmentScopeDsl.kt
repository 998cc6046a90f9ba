/*
 * Gives each scope it is applied to one HomeRouter, created on first request and reused within
 * that scope.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.home.dashboard.ui.HomeRouter
import org.koin.dsl.ScopeDSL

internal val homeFragmentScopeDsl: ScopeDSL.() -> Unit = {
    scoped { HomeRouter() }
}
