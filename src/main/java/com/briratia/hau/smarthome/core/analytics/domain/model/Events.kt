/*
 * Event-name strings used by AnalyticsEventFactory, grouped by app area. Most are complete names,
 * but TEMP_CHANGE and SETTINGS_LEGAL_TYPE end in an underscore because the factory appends a
 * lowercased value to them.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

object Events {
    // Navigation
    const val SCREEN_VIEW = "screen_view"
    // Home
    const val TEMP_CHANGE = "temp_"
    // Registration
    const val REGISTRATION_START = "registration_start"
    const val REGISTRATION_END = "registration_end"
    const val REGISTRATION_CROSS_LINK = "registration_crosslink"
    // Onboarding
    const val ONBOARDING_START = "onboarding_start"
    const val ONBOARDING_END = "onboarding_end"
    // Appliances
    const val SETTINGS_APPLIANCES_SORT = "settings_appliances_sort"
    const val SETTINGS_NICKNAME_CHANGE = "settings_nickname_change"
    /**
     * These values spell changewifi as one word, unlike the constant names.
     */
    const val SETTINGS_CHANGE_WIFI_START = "settings_changewifi_start"
    const val SETTINGS_CHANGE_WIFI_END = "settings_changewifi_end"
    // Settings
    const val SETTINGS_LOGOUT = "settings_logout"
    /**
     * Prefix only: the factory appends the lowercased legal type.
     */
    const val SETTINGS_LEGAL_TYPE = "settings_legal_"
    // Notification Center
    const val NOTIFICATION_CENTER_FILTER = "notification_center_filter"
    const val NOTIFICATION_CENTER_CHECK = "notification_center_check"
    const val NOTIFICATION_CENTER_CHECK_ALL = "notification_center_checkall"

}
