package com.briratia.hau.smarthome.core.view.extensions

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.R

/**
 * Shows OK alert dialog with optional callback when run
 * @param title Resource id for title
 * @param message Resource id for message
 */
fun Fragment.showOkAlertDialog(@StringRes title: Int, @StringRes message: Int, callback: (() -> Unit)? = null): AlertDialog.Builder {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity.
    return AlertDialog.Builder(requireActivity()).apply {
        setTitle(title)
        setMessage(message)
        // callback runs only when OK is pressed, not when the dialog is dismissed in another way.
        setPositiveButton(R.string.general_dialog_ok) { _, _ ->
            callback?.invoke()
        }
        // The dialog is already showing on return; calling show on the returned builder again
        // opens a second dialog.
        show()
    }
}

/**
 * Shows OK alert dialog with optional callback when run
 * @param title Resource id for title
 * @param message Error message to display
 */
fun Fragment.showErrorDialog(@StringRes title: Int, message: String, callback: (() -> Unit)? = null): AlertDialog.Builder {
    return AlertDialog.Builder(requireActivity()).apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(R.string.general_dialog_ok) { _, _ ->
            callback?.invoke()
        }
        show()
    }
}
