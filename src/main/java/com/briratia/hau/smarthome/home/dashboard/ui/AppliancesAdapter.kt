/*
 * Shows appliance rows in a RecyclerView and reports taps on unselected rows to one listener,
 * which every view holder shares. Submitted lists are diffed by serial number, so a row keeps its
 * identity while its nickname or selection changes.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.home.core.ui.ApplianceClickListener
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem
import com.briratia.hau.smarthome.home.databinding.ItemApplianceBinding

class AppliancesAdapter(private val applianceClickListener: ApplianceClickListener) :
    ListAdapter<ApplianceItem, AppliancesAdapter.ViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemApplianceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            applianceClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Returns the first row flagged as selected in the submitted list, or null when none is
     * selected or the list is empty.
     */
    fun getSelectedItem(): ApplianceItem? = currentList.firstOrNull { it.isSelected }

    private class DiffCallback : DiffUtil.ItemCallback<ApplianceItem>() {

        /**
         * Rows count as the same appliance when their serial numbers match, so a changed nickname
         * updates the row in place.
         */
        override fun areItemsTheSame(oldItem: ApplianceItem, newItem: ApplianceItem) =
            oldItem.serialNumber == newItem.serialNumber

        /**
         * Data-class equality covers nickname and isSelected, so a change to either one rebinds
         * the row.
         */
        override fun areContentsTheSame(oldItem: ApplianceItem, newItem: ApplianceItem) =
            oldItem == newItem
    }

    class ViewHolder(
        private val binding: ItemApplianceBinding,
        private val applianceClickListener: ApplianceClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ApplianceItem) {
            binding.item = item
            // The listener is set again on every bind, so it always captures the item now shown in
            // a recycled holder.
            binding.root.setOnClickListener {
                Log.d("Appliance clicked: ${item.nickname}:${item.serialNumber}")
                // Tapping the row that is already selected is only logged, and the listener is not
                // called.
                if (!item.isSelected) {
                    applianceClickListener.onApplianceClicked(item)
                }
            }
        }
    }
}
