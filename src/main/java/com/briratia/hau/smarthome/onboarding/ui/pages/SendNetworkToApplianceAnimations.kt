/*
 * Fixed animation segments for sending credentials to an appliance. Step segments run from a step
 * marker to its matching end marker. Error segments start and end on the same marker.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

internal object SendNetworkToApplianceAnimations {
    /**
     * This is the only segment with no start marker.
     */
    val SENDING_CREDENTIALS = SendNetworkToApplianceAnimation(null, "step1end")
    val SENDING_ERROR = SendNetworkToApplianceAnimation("error1", "error1")
    val RECONNECT = SendNetworkToApplianceAnimation("step2", "step2end")
    val NO_CONNECTION = SendNetworkToApplianceAnimation("error2", "error2")
    val CHECK_STATUS = SendNetworkToApplianceAnimation("step3", "step3end")
    val CHECK_STATUS_FAILED = SendNetworkToApplianceAnimation("error3", "error3")
    val FINISHED = SendNetworkToApplianceAnimation("step4", "step4end")
}
