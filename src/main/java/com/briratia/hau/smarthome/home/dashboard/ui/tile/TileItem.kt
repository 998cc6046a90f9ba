/*
 * Defines the tile models that the dashboard adapter displays as a sealed set of data-class
 * variants. Each variant fixes its own TileType, and the adapter turns that type into a view type
 * and a layout. Changes are made by copying, and setEnabled is the shared way to get a tile with a
 * different enabled flag.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerTileMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ToggleIdentifier
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ZoneIdentifier
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable

/**
 * Reads of enabled and onClick go to each variant's own properties. BioFresh and IceMaker do not
 * override onClick, so it is always null for them.
 */
sealed class TileItem(val type: TileType, open val enabled: Boolean, open val onClick: ((List<Any>) -> Unit)?) : Tileable {

    /**
     * Returns a tile with the given flag and leaves this one unchanged, so callers must use the
     * returned value.
     */
    abstract fun setEnabled(enabled: Boolean): TileItem

    /**
     @param target the desired target temperature in the current temperature unit. Null represents range.
     @param current the current temperature in the current temperature unit.
     */
    data class Temperature(val target: Short?, val current: Short, val unit: TemperatureUnit, val zone: ZoneIdentifier, override val enabled: Boolean, override val onClick: ((List<Any>) -> Unit)?) : TileItem(TileType.TEMPERATURE, enabled, onClick) {
        override fun setEnabled(enabled: Boolean): Temperature = copy(enabled = enabled)
    }

    data class BioFresh(val current: Short, val unit: TemperatureUnit, override val enabled: Boolean) : TileItem(TileType.BIOFRESH, enabled, null) {
        /**
         * Ignores the argument and returns this tile, so its enabled flag cannot be changed here.
         */
        override fun setEnabled(enabled: Boolean): BioFresh = this
    }

    /**
     * Clicks go through onTileClicked, which receives the ice maker tile itself, not through the
     * base onClick.
     */
    data class IceMaker(val currentMode: IceMakerMode, val tileMode: IceMakerTileMode, val hasMaxIce: Boolean, override val enabled: Boolean, val animated: Boolean, val onTileClicked: (IceMaker) -> Unit) : TileItem(TileType.ICEMAKER, enabled, null) {
        /**
         * Set once from currentMode when the tile is built and left out of equality. ON and
         * MAX_ICE count as active, and every other mode does not.
         */
        val isActive: Boolean = currentMode == IceMakerMode.ON || currentMode == IceMakerMode.MAX_ICE
        override fun setEnabled(enabled: Boolean): IceMaker = copy(enabled = enabled)
    }

    /**
     * active and animated are the fields that updateToggle rewrites when a toggle's state changes.
     */
    data class Toggle(override val enabled: Boolean, val identifier: ToggleIdentifier, val active: Boolean, val animated: Boolean, override val onClick: ((List<Any>) -> Unit)?) : TileItem(TileType.TOGGLE, enabled, onClick) {
        override fun setEnabled(enabled: Boolean): Toggle = copy(enabled = enabled)
    }
}
