/*
 * Binds a section header row, choosing the title text and clear-all button visibility from the
 * header type, and forwards button taps to a callback set through setClearAllAction, which must be
 * called before any tap because the field is lateinit.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import android.view.View
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemAlarmHeaderBinding

class AlarmHeaderViewHolder(private val binding: ItemAlarmHeaderBinding) :
    AlarmViewHolder(binding) {
    private lateinit var clearAllAction: () -> Unit

    override fun bind(alarmItem: AlarmItem) {
        val item = alarmItem as AlarmItem.HeaderItem
        val (titleResId, clearButtonVisibility) = when (item.type) {
            HeaderType.OPEN -> Pair(R.string.notification_center_alarm_open, View.VISIBLE)
            // INVISIBLE hides the button but keeps its space in the layout, while GONE for
            // OPEN_WITHOUT_CLEAR also removes that space.
            HeaderType.DONE -> Pair(R.string.notification_center_alarm_done, View.INVISIBLE)
            HeaderType.OPEN_WITHOUT_CLEAR -> Pair(R.string.notification_center_alarm_open, View.GONE)
        }
        binding.apply {
            header = item
            executePendingBindings()
            title.text = root.context.getText(titleResId)
            clearAllButton.visibility = clearButtonVisibility
            binding.clearAllButton.setOnClickListener {
                clearAllAction()
            }
        }
    }

    override fun setClearAllAction(action: () -> Unit) {
        super.setClearAllAction(action)
        clearAllAction = action
    }
}
