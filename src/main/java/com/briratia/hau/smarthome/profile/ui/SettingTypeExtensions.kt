/*
 * Gives each SettingType its title string resource, so adding a type requires a new branch here.
 */
package com.briratia.hau.smarthome.profile.ui

import androidx.annotation.StringRes
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.SettingType

@get:StringRes
val SettingType.titleId: Int
    get() = when (this) {
        SettingType.CHANGE_NAME -> R.string.settings_appliancenickname_title
    }
