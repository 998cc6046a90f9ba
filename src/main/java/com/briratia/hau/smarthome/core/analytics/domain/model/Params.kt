/*
 * Parameter keys for events; the DEVICE_ID and ALARM_TYPE values are camelCase, the rest
 * snake_case.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

object Params {
    const val SCREEN_NAME = "screen_name"
    const val SCREEN_CLASS = "screen_class"
    const val DEVICE_ID = "deviceId"
    const val NICKNAME = "nickname"
    const val SUCCESS = "success"
    const val TEMP = "temp"
    const val UNIT = "unit"
    const val VALUE = "value"
    const val ALARM_TYPE = "alarmType"
}
