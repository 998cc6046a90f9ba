/*
 * Answers synchronously whether LocationPermissions reports its permissions as granted, asking
 * afresh on each call.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.network.LocationPermissions

class IsOnboardingPermissionsGrantedUseCase(
    private val locationPermissions: LocationPermissions
) {

    operator fun invoke(): Boolean = locationPermissions.isGranted()
}
