/*
 * Pairs a start marker, which may be null, with an end marker.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

internal data class SendNetworkToApplianceAnimation(val from: String?, val to: String)
