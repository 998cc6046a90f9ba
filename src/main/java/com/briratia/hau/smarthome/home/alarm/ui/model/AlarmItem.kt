/*
 * Models each row the alarm list can show as one sealed type, each case reporting the viewType the
 * adapter uses to pick its holder. Headers are shared instances from HeaderItem's companion, while
 * ListItem is built from a NotificationItem by create and carries mutable active and isExpanded
 * flags that the holders change on tap.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

import com.briratia.hau.smarthome.core.notification.domain.model.NotificationItem

sealed class AlarmItem {
    abstract val viewType: AlarmViewType

    class HeaderItem(val type: HeaderType) : AlarmItem() {
        override val viewType = AlarmViewType.HEADER

        companion object {
            /**
             * Headers hold no mutable state, so one instance of each type can be reused across
             * lists.
             */
            val openHeader = HeaderItem(HeaderType.OPEN)
            val openWithoutClear = HeaderItem(HeaderType.OPEN_WITHOUT_CLEAR)
            val doneHeader = HeaderItem(HeaderType.DONE)
        }
    }

    class ListItem(
        val type: AlarmType = AlarmType.ALARM,
        val entityId: Int,
        val deviceId: String,
        val title: String,
        val nickname: String,
        val message: String,
        val timestamp: Long,
        var active: Boolean = true,
        var isExpanded: Boolean = false,
        val showNickName: Boolean = true
    ) : AlarmItem() {
        // Follows the current state, so a done item moves to the inactive view type
        override val viewType: AlarmViewType
            get() = if (active) AlarmViewType.ACTIVE_ITEM else AlarmViewType.INACTIVE_ITEM
    }

    class EmptyItem : AlarmItem() {
        override val viewType = AlarmViewType.EMPTY
    }

    class NoNotificationsItem : AlarmItem() {
        override val viewType = AlarmViewType.NO_NOTIFICATIONS
    }

    companion object {
        fun create(notificationItem: NotificationItem,
                   title: String,
                   message: String,
                   showNickName: Boolean): ListItem {
            val notification = notificationItem.notification
            val appliance = notificationItem.appliance
            // type is not passed, so each item made here is ALARM; an acknowledged notification
            // becomes inactive, e.g. acknowledged = true gives active = false and the
            // INACTIVE_ITEM view type.
            return ListItem(
                entityId = notification.entityId,
                deviceId = notification.deviceId,
                title = title,
                nickname = appliance.nickname,
                message = message,
                timestamp = notification.sentTime,
                active = !notification.acknowledged,
                isExpanded = false,
                showNickName = showNickName
            )
        }
    }
}
