/*
 * Lists the kinds of profile setting, which holds only a name change.
 */
package com.briratia.hau.smarthome.profile

enum class SettingType {
    CHANGE_NAME
}
