/*
 * Adds a window-inset listener to AnalyticsFragment that pads the root view's top by the system
 * top inset and records that value.
 */
package com.briratia.hau.smarthome.core.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat

import com.briratia.hau.smarthome.core.log.Log

abstract class BaseFragment : AnalyticsFragment {

    constructor(): super()

    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    /**
     * Stays zero until the first insets arrive after onViewCreated, and is updated each time
     * insets are applied again.
     */
    var systemTopInset: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            systemTopInset = insets.systemWindowInsetTop
            Log.d("systemTopInset = $systemTopInset")
            // Left, right and bottom padding are set to zero here.
            v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        // Triggers an inset dispatch so the listener just set runs for this view.
        view.requestApplyInsets()
    }
}
