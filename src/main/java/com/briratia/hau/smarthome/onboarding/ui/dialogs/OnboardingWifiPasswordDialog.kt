package com.briratia.hau.smarthome.onboarding.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.onboarding.databinding.DialogWifipasswordBinding

/**
 * Asks for the password of a network picked from the module's list. An open network ([secure]
 * false) hides the password field.
 */
class OnboardingWifiPasswordDialog : DialogFragment() {

    var networkName: String = ""
    var secure: Boolean = true
    var onConnectClickListener: (password: String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogWifipasswordBinding.inflate(inflater, container, false).apply {
            dialogWifiCustomTitle.text = networkName
            dialogWifiPasswordGroup.isVisible = secure
            dialogWifiPasswordButtonCancel.setOnClickListener { dismiss() }
            dialogWifiPasswordButtonOk.setOnClickListener {
                dismiss()
                onConnectClickListener(dialogWifiPasswordInput.text?.toString().orEmpty())
            }
        }.root

    companion object {
        private const val TAG = "OnboardingWifiPasswordDialog"

        /**
         * Shows the dialog over [fragment], set up by [init].
         */
        fun show(fragment: Fragment, init: OnboardingWifiPasswordDialog.() -> Unit): DialogFragment =
            OnboardingWifiPasswordDialog().apply(init).also { it.show(fragment.childFragmentManager, TAG) }

        /**
         * Closes the dialog that [show] opened over [fragment], if it is open.
         */
        fun dismiss(fragment: Fragment) {
            (fragment.childFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
        }
    }
}
