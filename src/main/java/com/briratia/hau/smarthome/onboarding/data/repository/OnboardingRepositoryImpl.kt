/*
 * Persists one boolean flag recording that location permissions were explained; this class can
 * only set it to true, never clear it.
 */
package com.briratia.hau.smarthome.onboarding.data.repository

import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.onboarding.domain.repository.OnboardingRepository

class OnboardingRepositoryImpl(
    private val preferences: Preference<Boolean>
) :
    OnboardingRepository {

    override fun isLocationPermissionsExplained() = preferences.get()

    override fun setLocationPermissionsExplained() = preferences.put(true)
}
