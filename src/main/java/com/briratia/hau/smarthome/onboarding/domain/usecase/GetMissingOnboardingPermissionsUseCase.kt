/*
 * Returns the permissions that LocationPermissions still reports as missing, with no filtering or
 * caching of its own.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.network.LocationPermissions

class GetMissingOnboardingPermissionsUseCase(
    private val locationPermissions: LocationPermissions
) {

    operator fun invoke(): List<String> = locationPermissions.missing()
}
