/*
 * Stores and reports whether the location permission explanation has been shown.
 */
package com.briratia.hau.smarthome.onboarding.domain.repository

interface OnboardingRepository {
    fun setLocationPermissionsExplained()
    fun isLocationPermissionsExplained(): Boolean
}
