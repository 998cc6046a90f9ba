/*
 * Reads synchronously from OnboardingRepository whether the location permissions were explained;
 * SetOnboardingPermissionsExplainedUseCase writes this flag.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.onboarding.domain.repository.OnboardingRepository

class IsOnboardingPermissionsExplainedUseCase(
    private val repository: OnboardingRepository
) {

    operator fun invoke(): Boolean {
        return repository.isLocationPermissionsExplained()
    }
}
