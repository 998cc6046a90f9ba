/*
 * Holder for the empty-list row; its layout needs no data, so bind does nothing.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import com.briratia.hau.smarthome.home.databinding.ItemAlarmEmptyBinding

class AlarmEmptyViewHolder(private val binding: ItemAlarmEmptyBinding) :
    AlarmViewHolder(binding) {
    override fun bind(alarmItem: AlarmItem) {
        // nothing to do
    }
}
