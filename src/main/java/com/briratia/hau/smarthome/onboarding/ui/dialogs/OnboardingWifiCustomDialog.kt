/*
 * Builds the custom-network dialog and hands the entered values to onConnectClickListener. The
 * caller sets the listener in the init block of show, before the dialog is shown. onCreateView
 * uses isSecure on the spinner's selected text to decide whether the password group is visible,
 * and repeats that check on every selection. OK closes the dialog before calling the listener. The
 * companion finds the dialog by its tag in the fragment's child fragment manager.
 */
package com.briratia.hau.smarthome.onboarding.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import com.briratia.hau.smarthome.onboarding.databinding.DialogWificustomBinding

/**
 * Asks for a network the module's list does not show: its name, its security (as the text that
 * WifiSecurityType.getSecurityType reads) and, unless the network is open, its password.
 */
class OnboardingWifiCustomDialog : DialogFragment() {

    /**
     * Defaults to doing nothing, so OK without a listener only closes the dialog.
     */
    var onConnectClickListener: (ssid: String, security: String, password: String) -> Unit = { _, _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogWificustomBinding.inflate(inflater, container, false).apply {
            // Any entry that getSecurityType does not map to NONE counts as secure.
            fun isSecure() =
                WifiSecurityType.getSecurityType(dialogWifiCustomSecuritySpinner.selectedItem.toString()) != WifiSecurityType.NONE

            // Set before the listener is attached, so the group matches the initial selection.
            dialogWifiCustomGroup.isVisible = isSecure()
            dialogWifiCustomSecuritySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    dialogWifiCustomGroup.isVisible = isSecure()
                }

                // Clearing the selection changes nothing, and the group keeps its last visibility.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            dialogWifiPasswordButtonCancel.setOnClickListener { dismiss() }
            dialogWifiPasswordButtonOk.setOnClickListener {
                dismiss()
                // The security value is the spinner's raw text, not a WifiSecurityType. The
                // password is empty rather than null when the field has no text, and it is passed
                // even when its group is hidden.
                onConnectClickListener(
                    dialogWifiCustomNetworkNameInput.text.toString(),
                    dialogWifiCustomSecuritySpinner.selectedItem.toString(),
                    dialogWifiCustomPasswordInput.text?.toString().orEmpty()
                )
            }
        }.root

    companion object {
        /**
         * show and dismiss share this tag, so dismiss finds only a dialog that show opened on the
         * same fragment.
         */
        private const val TAG = "OnboardingWifiCustomDialog"

        /**
         * Shows the dialog over [fragment], set up by [init].
         */
        fun show(fragment: Fragment, init: OnboardingWifiCustomDialog.() -> Unit): DialogFragment =
            OnboardingWifiCustomDialog().apply(init).also { it.show(fragment.childFragmentManager, TAG) }

        /**
         * Closes the dialog that [show] opened over [fragment], if it is open.
         */
        fun dismiss(fragment: Fragment) {
            (fragment.childFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
        }
    }
}
