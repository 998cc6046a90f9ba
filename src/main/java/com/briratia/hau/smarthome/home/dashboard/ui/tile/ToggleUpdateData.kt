/*
 * Carries a toggle's pending active state and whether its change is in progress.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

data class ToggleUpdateData(
    val toggleIdentifier: HomeToggleTileType,
    val pendingActive: Boolean,
    val isInProgress: Boolean = false
)
