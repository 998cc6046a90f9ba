/*
 * Binds an open alarm row: it fills the layout from a ListItem, picks the background by alarm
 * type, and sends checkbox and row taps to callbacks the adapter supplies through setDoneAction
 * and setExpandAction. Both callbacks are lateinit, so those setters must run before the user can
 * tap, or reading them throws.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import androidx.core.view.isVisible
import com.briratia.hau.smarthome.core.extensions.toDateTimeString
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemAlarmBinding

class AlarmActiveViewHolder(private val binding: ItemAlarmBinding) :
    AlarmViewHolder(binding) {
    private lateinit var doneAction: (AlarmItem.ListItem) -> Unit
    private lateinit var expandAction: (position: Int) -> Unit

    override fun bind(alarmItem: AlarmItem) {
        val item = alarmItem as AlarmItem.ListItem
        val background = when (item.type) {
            AlarmType.ALARM -> R.drawable.bg_alarm_item_active
            AlarmType.INFO -> R.drawable.bg_alarm_item_info
        }
        binding.apply {
            alarm = item
            executePendingBindings()
            alarmDate.text = item.timestamp.toDateTimeString()
            alarmDateWithoutNickname.text = item.timestamp.toDateTimeString()
            grid.setBackgroundResource(background)
            // Reset before the new listener is attached, so a recycled row starts unchecked and
            // the reset itself cannot call doneAction.
            checkbox.isChecked = false
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Clearing active first means the item's viewType already reads INACTIVE_ITEM
                    // when doneAction runs.
                    item.active = false
                    doneAction(item)
                }
            }
            grid.setOnClickListener {
                // A row with an empty message never expands; otherwise the flag flips and the
                // adapter gets the position to redraw the row.
                if (item.message.isNotEmpty()) {
                    item.isExpanded = !item.isExpanded
                    expandAction(adapterPosition)
                }
            }
            alarmMessage.isVisible = item.isExpanded
        }
    }

    override fun setDoneAction(action: (AlarmItem.ListItem) -> Unit) {
        super.setDoneAction(action)
        doneAction = action
    }

    override fun setExpandAction(action: (position: Int) -> Unit) {
        super.setExpandAction(action)
        expandAction = action
    }
}
