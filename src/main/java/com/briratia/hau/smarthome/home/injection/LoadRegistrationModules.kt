/*
 * Calling this object adds registrationDataModule and registrationModule to the already started
 * Koin context.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.home.registration.injection.registrationDataModule
import org.koin.core.context.loadKoinModules

internal object LoadRegistrationModules: () -> Unit by {
    loadKoinModules(listOf(registrationDataModule, registrationModule))
}
