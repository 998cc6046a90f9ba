/*
 * Alarm kinds; the active row picks its background drawable by this.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

enum class AlarmType {
    ALARM,
    INFO
}
