/*
 * Binds a BioFresh tile to its data-binding layout, then writes the current temperature into
 * biofreshTileCurrent with its unit as a superscript sized from a dimension resource.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import com.briratia.hau.smarthome.core.appliances.control.ui.TileViewHolder
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.view.extensions.textWithSuperscriptUnit
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemTileBiofreshBinding

internal class BiofreshTileViewHolder(private val binding: ItemTileBiofreshBinding) : TileViewHolder(binding) {

    override fun bind(tile: Tileable) {
        binding.tile = tile as TileItem.BioFresh
        binding.executePendingBindings()

        // Runs after executePendingBindings so this text is written after the pending binding
        // pass.
        binding.biofreshTileCurrent.textWithSuperscriptUnit(
            temperature = tile.current,
            unit = tile.unit,
            unitSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.dashboard_control_unit_textSize)
        )
    }
}
