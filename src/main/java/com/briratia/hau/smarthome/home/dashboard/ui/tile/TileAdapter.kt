/*
 * Shows the dashboard tiles in a RecyclerView and picks each row's layout and view holder from the
 * tile's TileType. The TileType ordinal returned by getItemViewType is the viewType that
 * onCreateViewHolder receives, and binding hands the whole item to the holder. Items are never
 * changed in place: changeTileStatus and updateToggle build a new list from currentList and pass
 * it to submitList, and DiffCallback then decides which rows change.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.ui.ITileType
import com.briratia.hau.smarthome.core.appliances.control.ui.TileViewHolder

class TileAdapter : ListAdapter<TileItem, TileViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        // viewType is the ordinal from getItemViewType, and the `as` cast throws unless the result
        // is an ITileType, which supplies both the layout id and the holder factory.
        val tileType = TileType.fromInt(viewType) as ITileType
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            tileType.layout,
            parent,
            false
        )
        return tileType.createViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    fun changeTileStatus(isEnabled: Boolean) {
        // BioFresh ignores setEnabled and keeps its own flag, so only the other tiles switch.
        submitList(currentList.map { it.setEnabled(isEnabled) })
    }

    fun updateToggle(data: ToggleUpdateData) {
        // Nothing is submitted when no tile matches. Example: pendingActive true and isInProgress
        // true on the ice maker give currentMode ON and animated true, so its isActive becomes
        // true.
        getToggleByIdentifier(data.toggleIdentifier)?.let { toggle ->
            val index = currentList.indexOf(toggle)
            val newToggle = when (toggle) {
                is TileItem.IceMaker -> toggle.copy(
                    currentMode = when {
                        data.pendingActive -> IceMakerMode.ON
                        else -> IceMakerMode.OFF
                    },
                    animated = data.isInProgress
                )

                is TileItem.Toggle -> toggle.copy(
                    active = data.pendingActive,
                    animated = data.isInProgress
                )

                else -> null
            }
            // Puts the copy at the position the old tile held and submits the new list.
            submitList(currentList.toMutableList<TileItem?>().apply {
                set(index, newToggle)
            })
        }
    }

    private fun getToggleByIdentifier(identifier: HomeToggleTileType): TileItem? =
        currentList.firstOrNull {
            // Only ice maker and toggle tiles can match: the ice maker matches only ICE_MAKER, and
            // a toggle matches when its identifier converts to the requested type.
            when (it) {
                is TileItem.BioFresh -> false
                is TileItem.IceMaker -> identifier == HomeToggleTileType.ICE_MAKER
                is TileItem.Temperature -> false
                is TileItem.Toggle -> identifier == it.identifier.toHomeToggleType()
            }
        }

    private class DiffCallback : DiffUtil.ItemCallback<TileItem>() {

        override fun areItemsTheSame(oldItem: TileItem, newItem: TileItem): Boolean {
            // Every pair counts as the same item, so areContentsTheSame alone decides whether a
            // row is rebound.
            return true
        }

        override fun areContentsTheSame(oldItem: TileItem, newItem: TileItem): Boolean {
            // Data-class equality compares every constructor field, including callback lambdas,
            // which compare by reference.
            return oldItem == newItem
        }
    }
}
