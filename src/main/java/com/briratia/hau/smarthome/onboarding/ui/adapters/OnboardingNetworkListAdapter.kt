/*
 * Lists WifiNetwork items in a RecyclerView through data binding, and passes each row tap to the
 * NetworkClickListener given at construction. DiffUtil treats two items as the same entry when
 * their ssid matches, and compares contents with equals. So a network whose ssid stays but whose
 * other fields change is rebound in place, not removed and inserted.
 */
package com.briratia.hau.smarthome.onboarding.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.onboarding.databinding.ItemWifinetworkBinding

class OnboardingNetworkListAdapter(
    private val networkClickListener: NetworkClickListener
) : ListAdapter<WifiNetwork, OnboardingNetworkListAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemWifinetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding,
            networkClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemWifinetworkBinding,
        private val networkClickListener: NetworkClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WifiNetwork) {
            binding.wifiNetwork = item
            // The listener is set again on each bind, so a recycled holder reports the item it
            // shows now, not the one it first showed.
            binding.root.setOnClickListener {
                Log.d("Wifi Network clicked: $item")
                networkClickListener.onNetworkClicked(item)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<WifiNetwork>() {

        override fun areItemsTheSame(oldItem: WifiNetwork, newItem: WifiNetwork): Boolean {
            // Items with equal ssid count as the same row even if other fields differ.
            return oldItem.ssid == newItem.ssid
        }

        override fun areContentsTheSame(oldItem: WifiNetwork, newItem: WifiNetwork): Boolean {
            // Relies on WifiNetwork's equals to decide whether a row must be rebound.
            return oldItem == newItem
        }
    }
}
