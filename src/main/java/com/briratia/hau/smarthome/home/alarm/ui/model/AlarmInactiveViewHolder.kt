/*
 * Binds a done alarm row: like the open row it shows the item with its timestamp and toggles the
 * message on tap, but it has no checkbox, background choice or done callback.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import androidx.core.view.isVisible
import com.briratia.hau.smarthome.core.extensions.toDateTimeString
import com.briratia.hau.smarthome.home.databinding.ItemAlarmInactiveBinding

class AlarmInactiveViewHolder(private val binding: ItemAlarmInactiveBinding) :
    AlarmViewHolder(binding) {
    private lateinit var expandAction: (position: Int) -> Unit

    override fun bind(alarmItem: AlarmItem) {
        val item = alarmItem as AlarmItem.ListItem
        binding.apply {
            alarm = item
            executePendingBindings()
            alarmDate.text = item.timestamp.toDateTimeString()
            alarmDateWithoutNickname.text = item.timestamp.toDateTimeString()
            grid.setOnClickListener {
                // A row with an empty message never expands; otherwise the flag flips and the
                // adapter gets the position to redraw it.
                if (item.message.isNotEmpty()) {
                    item.isExpanded = !item.isExpanded
                    expandAction(adapterPosition)
                }
            }
            alarmMessage.isVisible = item.isExpanded
        }
    }

    override fun setExpandAction(action: (position: Int) -> Unit) {
        super.setExpandAction(action)
        expandAction = action
    }
}
