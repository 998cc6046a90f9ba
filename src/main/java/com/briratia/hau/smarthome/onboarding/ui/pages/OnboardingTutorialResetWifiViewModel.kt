/*
 * Gives the tutorial screen one synchronous check for onboarding permissions and delegates it
 * entirely to the injected use case.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase

class OnboardingTutorialResetWifiViewModel(
    private val isOnboardingPermissionsGrantedUseCase: IsOnboardingPermissionsGrantedUseCase
) : ViewModel() {
    /**
     * Asks the use case again on every call; no result is cached.
     */
    fun arePermissionsGranted(): Boolean = isOnboardingPermissionsGrantedUseCase.invoke()
}
