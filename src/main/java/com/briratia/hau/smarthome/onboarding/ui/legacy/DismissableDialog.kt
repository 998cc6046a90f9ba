package com.briratia.hau.smarthome.onboarding.ui.legacy

/**
 * A dialog that its pages can close.
 */
interface DismissableDialog {
    fun dismiss()
}
