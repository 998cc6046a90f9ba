/*
 * Holder for the row shown when there are no notifications; its layout needs no data.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import com.briratia.hau.smarthome.home.databinding.ItemAlarmNoNotificationsBinding

class AlarmNoNotificationsViewHolder(private val binding: ItemAlarmNoNotificationsBinding) :
    AlarmViewHolder(binding) {
    override fun bind(alarmItem: AlarmItem) {
        // nothing to do
    }
}
