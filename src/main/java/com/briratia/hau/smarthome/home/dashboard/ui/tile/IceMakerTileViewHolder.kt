/*
 * Binds an ice-maker tile: the container is enabled from the tile and forwards debounced clicks to
 * onTileClicked, and whether the tile is active decides which of two layers shows, a rounded
 * background or a blur view. Text and icon tints come from a two-by-two choice of active and
 * enabled, and the description and icon come from the tile's modes. The pulse from
 * HomeTileAnimationHelper runs on whichever layer is visible, while the hidden layer's animation
 * is cleared.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerTileMode
import com.briratia.hau.smarthome.core.appliances.control.ui.TileViewHolder
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.view.DebouncingOnClickListener
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemTileIceMakerBinding

internal class IceMakerTileViewHolder(
    private val binding: ItemTileIceMakerBinding
) : TileViewHolder(binding) {

    override fun bind(tile: Tileable) {
        // Throws ClassCastException for any other tile type; afterwards tile is smart-cast for the
        // rest of bind.
        tile as TileItem.IceMaker
        // Read once so the click listener below checks the enabled state captured at this bind.
        val isEnabled = tile.enabled
        val isActive = tile.isActive

        with(binding.container) {
            this.isEnabled = isEnabled
            // A new listener replaces the old one on every bind, so a recycled holder never calls
            // back with a previous tile.
            setOnClickListener(
                object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        if (isEnabled) {
                            tile.onTileClicked.invoke(tile)
                        }
                    }
                }
            )
        }

        // Active shows the rounded background, enabled or semi-disabled, and hides the blur view;
        // inactive hides the background and shows the blur view.
        if (isActive) {
            binding.backgroundView.visibility = View.VISIBLE
            binding.backgroundView.setBackgroundResource(getBackground(isEnabled))
            binding.cornerRealtimeBlurView.isInvisible = true
        } else {
            binding.backgroundView.visibility = View.INVISIBLE
            binding.cornerRealtimeBlurView.isInvisible = false
        }

        binding.title.setTextColor(getTitleColor(binding.title.context, isActive, isEnabled))
        binding.description.setTextColor(getDescriptionColor(binding.description.context, isActive, isEnabled))
        binding.description.setText(getDescription(tile))
        binding.imageView.imageTintList = getImageTint(binding.imageView.context, isActive, isEnabled)
        binding.imageView.setImageResource(getIcon(tile.tileMode))
        updateAnimation(tile)
    }

    private fun updateAnimation(tile: TileItem.IceMaker) {
        // The pulse goes to the visible layer and the hidden layer's animation is cleared, so a
        // tile turning from active to inactive stops pulsing its background and pulses the blur
        // view instead, if animated.
        val view = if (tile.isActive) binding.backgroundView else binding.cornerRealtimeBlurView
        val hiddenView = if (tile.isActive) binding.cornerRealtimeBlurView else binding.backgroundView
        hiddenView.clearAnimation()
        HomeTileAnimationHelper.updateAnimation(view = view, isAnimated = tile.animated)
    }

    @StringRes
    private fun getDescription(tile: TileItem.IceMaker): Int {
        // While animated, or when the mode is not an alarm, the text follows currentMode only: ON
        // gives the on string, any other value gives off; only a non-animated tile with an alarm
        // mode shows its tileMode string.
        return if (tile.animated || !tile.tileMode.isAlarm) {
            if (tile.currentMode == IceMakerMode.ON) {
                R.string.dashboard_tile_icemaker_on
            } else {
                R.string.dashboard_tile_icemaker_off
            }
        } else {
            when (tile.tileMode) {
                IceMakerTileMode.UNDEFINED -> R.string.dashboard_tile_icemaker_undefined
                IceMakerTileMode.OFF -> R.string.dashboard_tile_icemaker_off
                IceMakerTileMode.ON -> R.string.dashboard_tile_icemaker_on
                IceMakerTileMode.MAX_ICE -> R.string.dashboard_tile_icemaker_max_ice
                IceMakerTileMode.DRAWER_FULL -> R.string.dashboard_tile_icemaker_drawer_full
                IceMakerTileMode.DRAWER_MISSING -> R.string.dashboard_tile_icemaker_drawer_missing
                IceMakerTileMode.WATER_TANK_EMPTY -> R.string.dashboard_tile_icemaker_tank_empty
            }
        }
    }

    @DrawableRes
    private fun getIcon(tileMode: IceMakerTileMode): Int {
        // Unlike the description, the icon ignores animated and currentMode: UNDEFINED, OFF and ON
        // share the normal icon, and the other modes each have their own.
        return when (tileMode) {
            IceMakerTileMode.UNDEFINED,
            IceMakerTileMode.OFF,
            IceMakerTileMode.ON -> R.drawable.ic_icemaker_normal
            IceMakerTileMode.MAX_ICE -> R.drawable.ic_icemaker_maxice
            IceMakerTileMode.DRAWER_FULL -> R.drawable.ic_icemaker_full
            IceMakerTileMode.DRAWER_MISSING -> R.drawable.ic_icemaker_missing
            IceMakerTileMode.WATER_TANK_EMPTY -> R.drawable.ic_icemaker_tank_empty
        }
    }

    private fun getTitleColor(context: Context, isActive: Boolean, isEnabled: Boolean) = ContextCompat.getColorStateList(
        context,
        if (isActive) {
            if (isEnabled) {
                R.color.primaryTextColor
            } else {
                R.color.primaryTextColor_disabled
            }
        } else {
            if (isEnabled) {
                R.color.dashboardTile_primaryTextColor
            } else {
                R.color.dashboardTile_primaryTextColor_disabled
            }
        }
    )

    /**
     * Same grid as the title colour, except that inactive tiles use the secondary text colours.
     */
    private fun getDescriptionColor(context: Context, isActive: Boolean, isEnabled: Boolean) = ContextCompat.getColorStateList(
        context,
        if (isActive) {
            if (isEnabled) {
                R.color.primaryTextColor
            } else {
                R.color.primaryTextColor_disabled
            }
        } else {
            if (isEnabled) {
                R.color.dashboardTile_secondaryTextColor
            } else {
                R.color.dashboardTile_secondaryTextColor_disabled
            }
        }
    )

    /**
     * Icon tint follows the same active and enabled grid as the text colours.
     */
    private fun getImageTint(context: Context, isActive: Boolean, isEnabled: Boolean) = ContextCompat.getColorStateList(
        context,
        if (isActive) {
            if (isEnabled) {
                R.color.dashboardToggle_ActiveIconColor
            } else {
                R.color.dashboardToggle_ActiveIconColor_disabled
            }
        } else {
            if (isEnabled) {
                R.color.dashboardToggle_InactiveIconColor
            } else {
                R.color.dashboardToggle_InactiveIconColor_disabled
            }
        }
    )

    @DrawableRes
    private fun getBackground(isEnabled: Boolean): Int {
        // Only used for active tiles; a disabled one gets the semi-disabled variant.
        return if (isEnabled) R.drawable.bg_round_corners_primary else R.drawable.bg_round_corners_primary_semi_disabled
    }
}
