/*
 * Maps settings screen choices to navigation: each method hands a generated
 * SettingsFragmentDirections action to the inherited tryToNavigate, and all but presentLogin log
 * the target first.
 */
package com.briratia.hau.smarthome.profile.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class SettingsRouter : BaseRouter() {

    fun presentAppliances() {
        Log.i("Go to appliances")
        tryToNavigate(SettingsFragmentDirections.actionShowAppliances())
    }

    fun presentLegal() {
        Log.i("Go to legal")
        tryToNavigate(SettingsFragmentDirections.actionShowLegal())
    }

    fun presentHelp() {
        Log.i("Go to help")
        tryToNavigate(SettingsFragmentDirections.actionShowHelp())
    }

    fun presentLogin() {
        // The logout action takes a single Boolean, passed here as true.
        tryToNavigate(SettingsFragmentDirections.actionLogout(true))
    }

}
