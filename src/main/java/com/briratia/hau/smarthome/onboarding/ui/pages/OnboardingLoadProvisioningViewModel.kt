/*
 * Exposes one permissions check to the UI. arePermissionsGranted calls the injected use case on
 * each call and caches nothing.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsGrantedUseCase

class OnboardingLoadProvisioningViewModel(
    private val isOnboardingPermissionsGrantedUseCase: IsOnboardingPermissionsGrantedUseCase
) : ViewModel() {
    fun arePermissionsGranted(): Boolean = isOnboardingPermissionsGrantedUseCase()
}
