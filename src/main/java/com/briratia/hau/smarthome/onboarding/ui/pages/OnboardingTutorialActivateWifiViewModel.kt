/*
 * Gives the tutorial page one permission check, which calls the injected use case anew on each
 * request instead of caching the result.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase

class OnboardingTutorialActivateWifiViewModel(
    private val isOnboardingPermissionsGrantedUseCase: IsOnboardingPermissionsGrantedUseCase
): ViewModel() {

    fun arePermissionsGranted(): Boolean = isOnboardingPermissionsGrantedUseCase()

}
