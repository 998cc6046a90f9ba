/*
 * Lists the states the reorder screen moves through: editing a snapshot, processing, done with an
 * isReorderable flag, or failed with its error.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance

sealed class ReorderState {
    object Initial : ReorderState()
    data class Reordering(val appliances: List<Appliance>) : ReorderState()
    object Processing : ReorderState()
    data class Done(val appliances: List<Appliance>, val isReorderable: Boolean) : ReorderState()
    data class Error(val error: Throwable) : ReorderState()
}
