/*
 * Builds the app's predefined analytics events from names in Events and keys in Params. As the
 * base of AnalyticsEvent's companion object, its methods are called as
 * AnalyticsEvent.screenView(...) and the like. Some names are built by appending a lowercased
 * argument to a prefix, with Locale.US so the device language cannot change the result.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

import java.util.Locale

abstract class AnalyticsEventFactory {

   fun screenView(screenName: String, screenClass: String): AnalyticsEvent {
       return AnalyticsEvent(Events.SCREEN_VIEW)
           .addParam(Params.SCREEN_NAME, screenName)
           .addParam(Params.SCREEN_CLASS, screenClass)
   }

   fun tempChange(zone: String, deviceId: String?, temp: Short, unit: String): AnalyticsEvent {
       // A zone of "Kitchen" gives the name "temp_kitchen"; a null deviceId is stored as an empty
       // string, and temp stays a Short in the params map.
       return AnalyticsEvent("${Events.TEMP_CHANGE}${zone.lowercase(Locale.US)}")
           .addParam(Params.DEVICE_ID, deviceId ?: "")
           .addParam(Params.TEMP, temp)
           .addParam(Params.UNIT, unit)
   }

   /**
    * The name is just the lowercased toggle argument with no prefix, and isEnabled becomes the
    * string "on" or "off".
    */
   fun toggle(toggle: String, deviceId: String?, isEnabled: Boolean): AnalyticsEvent {
       return AnalyticsEvent(toggle.lowercase(Locale.US))
           .addParam(Params.DEVICE_ID, deviceId ?: "")
           .addParam(Params.VALUE, if(isEnabled) Values.ON else Values.OFF)
   }

   fun registrationStart(): AnalyticsEvent {
       return AnalyticsEvent(Events.REGISTRATION_START)
   }

   /**
    * success is stored as a Boolean under the same key that the setSuccess extension writes.
    */
   fun registrationEnd(deviceId: String, isSuccess: Boolean): AnalyticsEvent {
       return AnalyticsEvent(Events.REGISTRATION_END)
           .addParam(Params.DEVICE_ID, deviceId)
           .addParam(Params.SUCCESS, isSuccess)
   }

   fun registrationCrosslink(deviceId: String): AnalyticsEvent {
       return AnalyticsEvent(Events.REGISTRATION_CROSS_LINK)
           .addParam(Params.DEVICE_ID, deviceId)
   }

   fun onboardingStart(deviceId: String): AnalyticsEvent {
       return AnalyticsEvent(Events.ONBOARDING_START)
           .addParam(Params.DEVICE_ID, deviceId)
   }

   fun onboardingEnd(deviceId: String, isSuccess: Boolean): AnalyticsEvent {
       return AnalyticsEvent(Events.ONBOARDING_END)
           .addParam(Params.DEVICE_ID, deviceId)
           .addParam(Params.SUCCESS, isSuccess)
   }

   fun settingsAppliancesSort(): AnalyticsEvent {
       return AnalyticsEvent(Events.SETTINGS_APPLIANCES_SORT)
   }

   fun settingsNicknameChange(deviceId: String): AnalyticsEvent {
       return AnalyticsEvent(Events.SETTINGS_NICKNAME_CHANGE)
           .addParam(Params.DEVICE_ID, deviceId)
   }

   fun settingsChangeWifiStart(deviceId: String): AnalyticsEvent {
       return AnalyticsEvent(Events.SETTINGS_CHANGE_WIFI_START)
           .addParam(Params.DEVICE_ID, deviceId)
   }

   fun settingsChangeWifiEnd(deviceId: String, isSuccess: Boolean): AnalyticsEvent {
       return AnalyticsEvent(Events.SETTINGS_CHANGE_WIFI_END)
           .addParam(Params.DEVICE_ID, deviceId)
           .addParam(Params.SUCCESS, isSuccess)
   }

   fun settingsLogout(): AnalyticsEvent {
       return AnalyticsEvent(Events.SETTINGS_LOGOUT)
   }

   fun settingsLegalType(type: String): AnalyticsEvent {
       // A type of "Terms" gives "settings_legal_terms"; this event carries no params.
       return AnalyticsEvent("${Events.SETTINGS_LEGAL_TYPE}${type.lowercase(Locale.US)}")
   }

   /**
    * Without a device the param is "all", not an empty string as in the other events.
    */
   fun notificationCenterFilter(deviceId: String? = null): AnalyticsEvent {
       return AnalyticsEvent(Events.NOTIFICATION_CENTER_FILTER)
           .addParam(Params.DEVICE_ID, deviceId ?: Values.ALL)
   }

   /**
    * Here a null deviceId becomes an empty string, and alarmType defaults to "door_alarm".
    */
   fun notificationCenterCheck(deviceId: String?, alarmType: String = Values.DOOR_ALARM): AnalyticsEvent {
       return AnalyticsEvent(Events.NOTIFICATION_CENTER_CHECK)
           .addParam(Params.DEVICE_ID, deviceId ?: "")
           .addParam(Params.ALARM_TYPE, alarmType)
   }

   fun notificationCenterCheckAll(): AnalyticsEvent {
       return AnalyticsEvent(Events.NOTIFICATION_CENTER_CHECK_ALL)
   }

}
