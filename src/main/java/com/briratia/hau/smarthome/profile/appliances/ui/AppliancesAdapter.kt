/*
 * A read-only RecyclerView adapter that shows a fixed list of appliances, with one data-bound row
 * each, and sends row taps to one shared listener. Each ViewHolder it creates gets that listener,
 * and each bind sets the row's item and points the click at that row's appliance.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.profile.databinding.ItemSettingApplianceBinding

class AppliancesAdapter(
    private val appliances: List<Appliance>,
    private val applianceClickListener: ApplianceClickListener
) :
    RecyclerView.Adapter<AppliancesAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemSettingApplianceBinding,
        private val applianceClickListener: ApplianceClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Appliance) {
            binding.item = item
            // The click is set again on every bind, so a recycled row reports the appliance it
            // shows now, not one it showed earlier.
            binding.layout.setOnClickListener {
                applianceClickListener.onApplianceClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemSettingApplianceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            applianceClickListener
        )

    override fun getItemCount() = appliances.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(appliances[position])
    }
}
