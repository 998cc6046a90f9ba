/*
 * The two possible outcomes of an appliance delete: success or error.
 */
package com.briratia.hau.smarthome.profile.details.ui

sealed class ApplianceDeleteState {
    object Success : ApplianceDeleteState()
    object Error : ApplianceDeleteState()
}
