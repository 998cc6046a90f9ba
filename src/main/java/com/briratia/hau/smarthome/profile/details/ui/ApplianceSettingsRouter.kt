/*
 * Declares a router for appliance settings that adds nothing to BaseRouter.
 */
package com.briratia.hau.smarthome.profile.details.ui

import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class ApplianceSettingsRouter : BaseRouter()
