/*
 * Routes the login screen to home or to the legal screen, logging each step and passing the
 * directions to the base router's tryToNavigate.
 */
package com.briratia.hau.smarthome.splash.login.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class LoginRouter : BaseRouter() {
    fun presentHome() {
        Log.i("Present Home")
        tryToNavigate(LoginFragmentDirections.actionLoginToHome())
    }

    fun presentAcceptLegal() {
        Log.i("Present Accept Legal")
        tryToNavigate(LoginFragmentDirections.actionLoginToLegal(true))
    }

}
