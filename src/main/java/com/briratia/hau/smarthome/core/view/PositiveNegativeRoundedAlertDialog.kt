/*
 * A frameless dialog fragment whose title, message and two button labels all come from string
 * resource ids. newInstance stores the ids in the arguments bundle, and onCreateView reads them
 * back and attaches the click listeners, so callers must assign the listeners before the view is
 * created.
 */
package com.briratia.hau.smarthome.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.briratia.hau.smarthome.core.R

class PositiveNegativeRoundedAlertDialog : DialogFragment() {

    @Deprecated(
        message = "Needs to be refactored. This breaks when the fragment is rebuilt after configuration changes."
    )
    /**
     * Read once in onCreateView; a later assignment does not reach the button, and null leaves the
     * button with no action.
     */
    var onNegativeClick: View.OnClickListener? = null

    @Deprecated(
        message = "Needs to be refactored. This breaks when the fragment is rebuilt after configuration changes."
    )
    var onPositiveClick: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the standard dialog frame, leaving the layout and DialogTheme to
        // define the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.positive_negative_rounded_alert_dialog, container, false)
        // Each label is a string resource id from the arguments; with no arguments the !! throws,
        // and a missing key reads as 0, which getString rejects.
        rootView.findViewById<TextView>(R.id.dialog_title)!!.apply {
            text = getString(
                arguments?.getInt(
                    TITLE
                )!!
            )
        }
        rootView.findViewById<TextView>(R.id.dialog_message)!!.apply {
            text = getString(
                arguments?.getInt(
                    MESSAGE
                )!!
            )
        }
        rootView.findViewById<Button>(R.id.dialog_button_positive)!!.apply {
            text = getString(
                arguments?.getInt(
                    BUTTON_POSITIVE
                )!!
            )
            setOnClickListener(onPositiveClick)
        }
        rootView.findViewById<Button>(R.id.dialog_button_negative)!!.apply {
            text = getString(
                arguments?.getInt(
                    BUTTON_NEGATIVE
                )!!
            )
            setOnClickListener(onNegativeClick)
        }

        return rootView
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreateView.
         */
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val BUTTON_POSITIVE = "button_positive"
        private const val BUTTON_NEGATIVE = "button_negative"

        /**
         * The four ids go into the arguments bundle, which the fragment restores when it is
         * recreated.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes positiveButtonRes: Int,
            @StringRes negativeButtonRes: Int
        ): PositiveNegativeRoundedAlertDialog {
            return PositiveNegativeRoundedAlertDialog().apply {
                arguments = Bundle().apply {
                    putInt(TITLE, titleRes)
                    putInt(MESSAGE, messageRes)
                    putInt(BUTTON_POSITIVE, positiveButtonRes)
                    putInt(BUTTON_NEGATIVE, negativeButtonRes)
                }
            }
        }
    }
}
