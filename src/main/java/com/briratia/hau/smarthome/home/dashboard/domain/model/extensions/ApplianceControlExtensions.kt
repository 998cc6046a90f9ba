/*
 * Turns domain appliance controls into dashboard tile models, copying the control's own readings
 * and adding the display settings the caller supplies.
 */
package com.briratia.hau.smarthome.home.dashboard.domain.model.extensions

import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem

/**
 * Builds a temperature tile from the target and current readings. The identifier lets the tile's
 * click callback refer back to this control, and a null callback leaves the tile without a click
 * action.
 */
fun ApplianceControl.Temperature.createTile(
    unit: TemperatureUnit,
    enabled: Boolean,
    onTileClick: ((List<Any>) -> Unit)?
): TileItem.Temperature = TileItem.Temperature(
    target,
    current,
    unit,
    identifier,
    enabled,
    onTileClick
)

/**
 * Builds a BioFresh tile from the current reading only; it carries no identifier and no click
 * callback.
 */
fun ApplianceControl.BioFresh.createTile(
    unit: TemperatureUnit,
    enabled: Boolean
) = TileItem.BioFresh(current, unit, enabled)

/**
 * The ice-maker tile's click callback receives the tile itself rather than a list of values.
 */
fun ApplianceControl.IceMaker.createTile(
    enabled: Boolean,
    animated: Boolean,
    onTileClicked: (TileItem.IceMaker) -> Unit
): TileItem.IceMaker =
    TileItem.IceMaker(currentMode, tileMode, hasMaxIce, enabled, animated, onTileClicked)

/**
 * The caller supplies the active state, because the control's own fields pass only its identifier
 * through.
 */
fun ApplianceControl.Toggle.createTile(
    active: Boolean,
    enabled: Boolean,
    animated: Boolean,
    onTileClick: ((List<Any>) -> Unit)?
): TileItem.Toggle = TileItem.Toggle(enabled, identifier, active, animated, onTileClick)
