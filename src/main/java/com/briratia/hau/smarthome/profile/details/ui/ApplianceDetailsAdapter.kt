/*
 * Shows a fixed list of option rows in a RecyclerView. Each view holder inflates the option item
 * layout once. The bind method then fills that layout from the item at the given position and sets
 * the label colour from the item's enabled flag.
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.profile.databinding.ItemDetailOptionBinding

class ApplianceDetailsAdapter(
    private val options: List<ApplianceDetailOptionItem>
) : RecyclerView.Adapter<ApplianceDetailsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemDetailOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.bind(option)
    }

    class ViewHolder(
        private val binding: ItemDetailOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ApplianceDetailOptionItem) {
            val context = binding.root.context
            binding.text.text = item.text
            binding.text.setTextColor(context.getColor(if (item.enabled) R.color.textDescriptionColor else R.color.textDescriptionColor_disabled))
            // Only enabled items get a click listener; a disabled item shows the disabled colour,
            // and this bind attaches no action to it.
            if (item.enabled) {
                binding.itemLayout.setOnClickListener {
                    item.clickListener()
                }
            }
        }
    }
}
