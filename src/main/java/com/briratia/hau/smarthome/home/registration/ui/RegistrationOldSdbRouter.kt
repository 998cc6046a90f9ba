/*
 * Router for the old-appliance screen, with only `BaseRouter` behaviour.
 */
package com.briratia.hau.smarthome.home.registration.ui

import com.briratia.hau.smarthome.core.ui.router.BaseRouter

internal class RegistrationOldSdbRouter : BaseRouter()
