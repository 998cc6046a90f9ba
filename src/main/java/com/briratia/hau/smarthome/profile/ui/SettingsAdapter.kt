/*
 * Shows a fixed list of SettingsItem rows in a RecyclerView by giving each item to its row's
 * data-binding variable. The list is taken once at construction, so showing a different list means
 * building a new adapter.
 */
package com.briratia.hau.smarthome.profile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.profile.databinding.ItemSettingBinding

class SettingsAdapter(private val settings: List<SettingsItem>) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = settings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(settings[position])
    }

    class ViewHolder(private val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettingsItem) {
            // When a recycled holder is bound again, this replaces the item it showed before.
            binding.item = item
        }
    }
}
