/*
 * Converts a Tileable into the dashboard tile for one control kind: each function checks for its
 * ApplianceControl subtype and hands its arguments to that subtype's createTile. On a mismatch it
 * logs an error naming the expected kind and returns null, so callers must handle a null tile.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile.extensions

import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.home.dashboard.domain.model.extensions.createTile
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem

fun Tileable.toTemperatureTile(
    unit: TemperatureUnit, enabled: Boolean,
    onTileClick: ((List<Any>) -> Unit)? = null
): TileItem? {
    // Example: calling this on an ApplianceControl.Toggle logs an error naming 'Temperature' and
    // returns null.
    return if (this is ApplianceControl.Temperature) {
        this.createTile(unit, enabled, onTileClick)
    } else {
        unknownType("Temperature", this)
    }
}

fun Tileable.toBiofreshTile(unit: TemperatureUnit, enabled: Boolean): TileItem? {
    return if (this is ApplianceControl.BioFresh) {
        this.createTile(unit, enabled)
    } else {
        unknownType("BioFresh", this)
    }
}

fun Tileable.toIceMakerTile(
    enabled: Boolean,
    animated: Boolean,
    onTileClicked: (TileItem.IceMaker) -> Unit
): TileItem? {
    return if (this is ApplianceControl.IceMaker) {
        this.createTile(enabled, animated, onTileClicked)
    } else {
        unknownType("IceMaker", this)
    }
}

/**
 * A null onTileClick, the default, is passed to createTile unchanged.
 */
fun Tileable.toToggleTile(
    active: Boolean,
    enabled: Boolean,
    animated: Boolean,
    onTileClick: ((List<Any>) -> Unit)? = null
): TileItem? {
    return if (this is ApplianceControl.Toggle) {
        this.createTile(active, enabled, animated, onTileClick)
    } else {
        unknownType("Toggle", this)
    }
}

/**
 * Logs the unknown type and returns null.
 */
private fun unknownType(expected: String, control: Tileable?): TileItem? {
    // The message embeds the control's toString output, or "null" for a null control.
    Log.e("Unknown tile type while converting appliance control to '$expected'. given control: $control")
    return null
}
