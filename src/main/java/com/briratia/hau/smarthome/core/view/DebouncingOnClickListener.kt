/*
 * Base click listener that runs doClick only when more than a second has passed since the last
 * accepted click and that click's posted re-enable has run.
 */
package com.briratia.hau.smarthome.core.view

import android.view.View

abstract class DebouncingOnClickListener : View.OnClickListener {

    companion object {
        private const val DEBOUNCE_TIME_MS = 1000L
        /**
         * This state lives in the companion, so every instance shares one window rather than one
         * per view.
         */
        internal val debounced: Boolean
            get() = System.currentTimeMillis() - lastClickTime > DEBOUNCE_TIME_MS
        private var lastClickTime: Long = 0
        internal var enabled = true

        private val ENABLE_AGAIN: () -> Unit = {
            enabled = true
        }
    }

    abstract fun doClick(v: View)

    override fun onClick(v: View) {
        if (enabled && debounced) {
            enabled = false
            lastClickTime = System.currentTimeMillis()
            // clicks are enabled again once the queued message has run
            v.post(ENABLE_AGAIN)
            doClick(v)
        }
    }
}
