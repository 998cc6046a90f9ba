/*
 * Maps ToggleIdentifier values to HomeToggleTileType entries of the same name, exposed to Java as
 * HomeToggleTileTypeKt; no branch yields ICE_MAKER.
 */
@file:JvmName("HomeToggleTileTypeKt")

package com.briratia.hau.smarthome.home.dashboard.ui.tile

import com.briratia.hau.smarthome.core.appliances.control.domain.model.ToggleIdentifier

internal fun ToggleIdentifier.toHomeToggleType(): HomeToggleTileType = when (this) {
    ToggleIdentifier.UNDEFINED -> HomeToggleTileType.UNDEFINED
    ToggleIdentifier.SUPERCOOL -> HomeToggleTileType.SUPERCOOL
    ToggleIdentifier.SUPERFROST -> HomeToggleTileType.SUPERFROST
    ToggleIdentifier.NIGHTMODE -> HomeToggleTileType.NIGHTMODE
}
