/*
 * Binds a temperature tile to its layout, makes taps on the tile report the tile's unit to its
 * optional onClick, then writes the current temperature with a superscript unit.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import android.view.View
import com.briratia.hau.smarthome.core.appliances.control.ui.TileViewHolder
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.view.DebouncingOnClickListener
import com.briratia.hau.smarthome.core.view.extensions.textWithSuperscriptUnit
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemTileTemperatureBinding

internal class TemperatureTileViewHolder(private val binding: ItemTileTemperatureBinding) : TileViewHolder(binding) {

    override fun bind(tile: Tileable) {
        binding.tile = tile as TileItem.Temperature
        with(binding.temperatureTileTile) {
            setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // Passes a one-element list holding the unit; when onClick is null the tap
                    // does nothing.
                    tile.onClick?.invoke(listOf(tile.unit))
                }
            })
        }
        binding.executePendingBindings()
        // Written after executePendingBindings so this text follows the pending binding pass.
        binding.temperatureTileCurrent.textWithSuperscriptUnit(
            temperature = tile.current,
            unit = tile.unit,
            unitSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.dashboard_control_unit_textSize)
        )
    }
}
