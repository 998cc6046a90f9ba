/*
 * Feeds a list of LegalOptionItem rows to a RecyclerView, and each ViewHolder binds one row
 * according to its kind. A Consent row shows a switch whose changes go to the item's onAccept. A
 * loaded Link row shows an arrow and passes itself to its clickListener on a tap. The callbacks
 * live in the items, so the adapter keeps no state but the current list.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.profile.databinding.ItemSettingLegalBinding

/**
 * Rows of the legal screen: the analytics consent switch and the links to the legal documents.
 */
class LegalAdapter : RecyclerView.Adapter<LegalAdapter.ViewHolder>() {

    private var items: List<LegalOptionItem> = emptyList()

    fun setItems(items: List<LegalOptionItem>) {
        this.items = items
        // Every row is rebound because the new list is never compared with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemSettingLegalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(private val binding: ItemSettingLegalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LegalOptionItem) {
            // The layout shows title and subtitle through data binding.
            binding.item = item
            // A recycled row may carry the other kind's listeners, so both are reset here.
            binding.consentSwitch.setOnCheckedChangeListener(null)
            binding.root.setOnClickListener(null)
            when (item) {
                is LegalOptionItem.Consent -> {
                    binding.consentSwitch.visibility = View.VISIBLE
                    binding.arrow.visibility = View.GONE
                    // The stored state is set while no listener is attached, so restoring it does
                    // not call onAccept.
                    binding.consentSwitch.isChecked = item.consent
                    binding.consentSwitch.setOnCheckedChangeListener { _, isChecked -> item.onAccept(isChecked) }
                    binding.root.isClickable = false
                }
                is LegalOptionItem.Link -> {
                    binding.consentSwitch.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout is
                    // the same whether or not the link has loaded.
                    binding.arrow.visibility = if (item.loaded) View.VISIBLE else View.INVISIBLE
                    if (item.loaded) {
                        binding.root.setOnClickListener { item.clickListener(item) }
                    } else {
                        binding.root.isClickable = false
                    }
                }
            }
        }
    }
}
