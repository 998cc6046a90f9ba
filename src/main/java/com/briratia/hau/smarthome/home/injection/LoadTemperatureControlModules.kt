/*
 * Calling this object adds temperatureControlModule to the already started Koin context.
 */
package com.briratia.hau.smarthome.home.injection

import org.koin.core.context.loadKoinModules

internal object LoadTemperatureControlModules : () -> Unit by {
    loadKoinModules(listOf(temperatureControlModule))
}
