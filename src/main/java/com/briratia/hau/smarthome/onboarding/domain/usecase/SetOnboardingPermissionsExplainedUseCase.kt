/*
 * Records in OnboardingRepository that the location permissions were explained, the flag
 * IsOnboardingPermissionsExplainedUseCase reads back.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.onboarding.domain.repository.OnboardingRepository

class SetOnboardingPermissionsExplainedUseCase(
    private val repository: OnboardingRepository
) {

    operator fun invoke() = repository.setLocationPermissionsExplained()
}
