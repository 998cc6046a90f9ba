/*
 * Holds one help row's title and subtitle, clickable only when an action is supplied.
 */
package com.briratia.hau.smarthome.profile.help

data class HelpOptionItem(
    val title: String,
    val subtitle: String,
    val clickListener: (() -> Unit)? = null
) {
    val isClickable: Boolean = clickListener != null
}
