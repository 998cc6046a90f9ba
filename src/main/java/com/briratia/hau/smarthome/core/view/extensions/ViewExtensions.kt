package com.briratia.hau.smarthome.core.view.extensions

import android.view.View
import com.briratia.hau.smarthome.core.view.DebouncingOnClickListener

/**
 * Sets a click listener on the view that is wrapped in a [DebouncingOnClickListener]
 */
fun <T : View> T.debouncingOnClick(listener: (T) -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            // The unchecked cast relies on doClick receiving the view this listener was set on.
            listener(v as T)
        }
    })
}
