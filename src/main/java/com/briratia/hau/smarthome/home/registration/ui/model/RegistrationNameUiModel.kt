/*
 * Represents appliance naming as in progress, success or error, where only the error state
 * supplies a string resource.
 */
package com.briratia.hau.smarthome.home.registration.ui.model

import com.briratia.hau.smarthome.core.R
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors

sealed class RegistrationNameUiModel {

    abstract val stringId: Int?

    object InProgress : RegistrationNameUiModel() {
        override val stringId: Int? = null
    }

    object Success : RegistrationNameUiModel() {
        override val stringId: Int? = null
    }

    class Error(val error: RegisterApplianceErrors) : RegistrationNameUiModel() {
        override val stringId: Int = when {
            // Duplicate is matched by equality and NetworkError by type, so any other error falls
            // through to the unknown-error message.
            error == RegisterApplianceErrors.Duplicate -> R.string.registration_appliance_name_duplicate_error_api
            (error is RegisterApplianceErrors.NetworkError) -> R.string.registration_appliance_name_error_api
            else -> R.string.registration_appliance_name_error_unknown
        }
    }
}
