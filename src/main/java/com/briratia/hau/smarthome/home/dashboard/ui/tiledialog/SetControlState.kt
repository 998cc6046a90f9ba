/*
 * Outcome of a control save: in progress, succeeded or failed.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

sealed class SetControlState {
    object Loading : SetControlState()
    object Success : SetControlState()
    object Error : SetControlState()
}
