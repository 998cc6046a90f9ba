/*
 * Passes the user's consent choice unchanged to the analytics status use case and holds no state
 * of its own.
 */
package com.briratia.hau.smarthome.home.analytics.ui

import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.analytics.domain.usecase.SetAnalyticsStatusUseCase

internal class AnalyticsConsentViewModel(
    private val setAnalyticsStatusUseCase: SetAnalyticsStatusUseCase
) : ViewModel() {

    fun setAnalyticsStatus(isAccepted: Boolean) {
        setAnalyticsStatusUseCase(isAccepted)
    }
}
