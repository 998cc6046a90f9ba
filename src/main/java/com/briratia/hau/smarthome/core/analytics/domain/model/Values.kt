/*
 * Fixed parameter values: on and off for toggles, all when unfiltered, and the default alarm type.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

object Values {
    const val ON = "on"
    const val OFF = "off"
    const val ALL = "all"
    const val DOOR_ALARM = "door_alarm"
}
