/*
 * Maps each alarm list row kind to its layout resource and to the view holder that wraps a binding
 * of that layout. A caller inflates `layout`, passes the binding to `createViewHolder` and gets
 * back the matching AlarmViewHolder subtype, while `fromOrdinal` turns a stored ordinal back into
 * its constant.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import androidx.databinding.ViewDataBinding
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.ItemAlarmBinding
import com.briratia.hau.smarthome.home.databinding.ItemAlarmEmptyBinding
import com.briratia.hau.smarthome.home.databinding.ItemAlarmHeaderBinding
import com.briratia.hau.smarthome.home.databinding.ItemAlarmInactiveBinding
import com.briratia.hau.smarthome.home.databinding.ItemAlarmNoNotificationsBinding

enum class AlarmViewType {
    HEADER {
        override val layout = R.layout.item_alarm_header
        // The binding must come from this constant's own layout; a binding of any other type fails
        // the cast with ClassCastException.
        override fun createViewHolder(binding: ViewDataBinding): AlarmViewHolder =
            AlarmHeaderViewHolder(binding as ItemAlarmHeaderBinding)
    },
    EMPTY() {
        override val layout = R.layout.item_alarm_empty
        override fun createViewHolder(binding: ViewDataBinding): AlarmViewHolder =
            AlarmEmptyViewHolder(binding as ItemAlarmEmptyBinding)
    },
    NO_NOTIFICATIONS() {
        override val layout = R.layout.item_alarm_no_notifications
        override fun createViewHolder(binding: ViewDataBinding): AlarmViewHolder =
            AlarmNoNotificationsViewHolder(binding as ItemAlarmNoNotificationsBinding)
    },
    ACTIVE_ITEM {
        override val layout = R.layout.item_alarm
        override fun createViewHolder(binding: ViewDataBinding): AlarmViewHolder =
            AlarmActiveViewHolder(binding as ItemAlarmBinding)
    },
    INACTIVE_ITEM {
        override val layout = R.layout.item_alarm_inactive
        override fun createViewHolder(binding: ViewDataBinding): AlarmViewHolder =
            AlarmInactiveViewHolder(binding as ItemAlarmInactiveBinding)
    };

    abstract val layout: Int
    abstract fun createViewHolder(binding: ViewDataBinding): AlarmViewHolder

    companion object {
        /**
         * Built once, so each lookup reads the same list instead of copying values() on every
         * call.
         */
        private val list = values().toList()
        /**
         * The index follows declaration order, so reordering the constants changes which type an
         * ordinal maps to, and an ordinal outside 0 to 4 throws IndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int) = list[ordinal]
    }
}
