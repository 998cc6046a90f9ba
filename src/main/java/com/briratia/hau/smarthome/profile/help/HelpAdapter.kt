/*
 * Binds a fixed list of HelpOptionItem rows to a RecyclerView: each row gets its own
 * ItemSettingHelpBinding, and binding a row only assigns that row's item to the layout's item
 * variable.
 */
package com.briratia.hau.smarthome.profile.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.profile.databinding.ItemSettingHelpBinding

class HelpAdapter(private val options: List<HelpOptionItem>) :
    RecyclerView.Adapter<HelpAdapter.ViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemSettingHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }

    class ViewHolder(private val binding: ItemSettingHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HelpOptionItem) {
            binding.item = item
        }
    }
}
