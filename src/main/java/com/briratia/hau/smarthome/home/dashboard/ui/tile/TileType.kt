/*
 * Ties each tile kind to its layout resource and to a factory that wraps a binding inflated from
 * that layout in the matching view holder, and looks a kind up by its ordinal. Callers inflate a
 * kind's layout, then pass that binding to the same kind's createViewHolder.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import androidx.databinding.ViewDataBinding
import com.briratia.hau.smarthome.core.appliances.control.ui.ITileType
import com.briratia.hau.smarthome.core.appliances.control.ui.TileViewHolder
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemTileBiofreshBinding
import com.briratia.hau.smarthome.home.databinding.ItemTileIceMakerBinding
import com.briratia.hau.smarthome.home.databinding.ItemTileTemperatureBinding
import com.briratia.hau.smarthome.home.databinding.ItemTileToggleBinding

enum class TileType : ITileType {
    TEMPERATURE {
        override val layout: Int = R.layout.item_tile_temperature

        // The cast throws a ClassCastException if the binding was not inflated from this
        // constant's layout.
        override fun createViewHolder(binding: ViewDataBinding): TemperatureTileViewHolder =
            TemperatureTileViewHolder(binding as ItemTileTemperatureBinding)
    },
    BIOFRESH {
        override val layout: Int = R.layout.item_tile_biofresh

        override fun createViewHolder(binding: ViewDataBinding): BiofreshTileViewHolder =
            BiofreshTileViewHolder(binding as ItemTileBiofreshBinding)
    },
    ICEMAKER {
        override val layout: Int = R.layout.item_tile_ice_maker

        override fun createViewHolder(binding: ViewDataBinding): IceMakerTileViewHolder =
            IceMakerTileViewHolder(binding as ItemTileIceMakerBinding)
    },
    TOGGLE {
        override val layout: Int = R.layout.item_tile_toggle

        override fun createViewHolder(binding: ViewDataBinding): TileViewHolder =
            ToggleTileViewHolder(binding as ItemTileToggleBinding)
    };

    companion object {
        /**
         * Keys are ordinals, so reordering the constants changes what each integer resolves to;
         * fromInt(3) gives TOGGLE, while fromInt(4) or any negative value gives null.
         */
        private val map = values().associateBy(TileType::ordinal)
        fun fromInt(type: Int) = map[type]
    }
}
