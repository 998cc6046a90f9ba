/*
 * Binds a toggle tile's data, wires a debounced click that reports its active state, and runs the
 * state-dependent animation.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import android.view.View
import com.briratia.hau.smarthome.core.appliances.control.ui.TileViewHolder
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.view.DebouncingOnClickListener
import com.briratia.hau.smarthome.home.databinding.ItemTileToggleBinding

class ToggleTileViewHolder(
    private val binding: ItemTileToggleBinding
) : TileViewHolder(binding) {

    override fun bind(tile: Tileable) {
        with(binding) {
            // Any Tileable other than TileItem.Toggle throws here; the smart cast lets the lines
            // below use toggle members.
            this.tile = tile as TileItem.Toggle

            // Set on every bind, replacing the listener left by this recycled holder's previous
            // tile.
            toggleTile.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    tile.onClick?.invoke(listOf(tile.active))
                }
            })
            // Applies the new data to the views now, before the animation step below runs.
            executePendingBindings()

            // Animates the background when active and the blur view otherwise; the hidden one
            // stops, since an animating invisible view is still drawn.
            (if (tile.active) cornerRealtimeBlurView else backgroundView).clearAnimation()
            HomeTileAnimationHelper.updateAnimation(if (tile.active) backgroundView else cornerRealtimeBlurView, tile.animated)
        }
    }
}
