/*
 * Bundles a settings row's label, integer icon id and click action.
 */
package com.briratia.hau.smarthome.profile.ui

data class SettingsItem(
    val text: String,
    val icon: Int,
    val clickListener: () -> Unit
)
