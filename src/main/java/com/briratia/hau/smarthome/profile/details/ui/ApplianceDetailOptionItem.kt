/*
 * One row of the options list: label, enabled flag, tap action.
 */
package com.briratia.hau.smarthome.profile.details.ui

data class ApplianceDetailOptionItem(
    val text: String,
    val enabled: Boolean,
    val clickListener: () -> Unit
)
