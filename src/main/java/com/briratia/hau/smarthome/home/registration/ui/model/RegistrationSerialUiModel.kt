/*
 * Holds the UI states of serial registration: registering, a validation result, an error, or a
 * success carrying the appliance data. Each state's stringId gives its message resource, or null
 * when there is none.
 */
package com.briratia.hau.smarthome.home.registration.ui.model

import com.briratia.hau.smarthome.core.SerialStatus
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors

sealed class RegistrationSerialUiModel {

    internal abstract val stringId: Int?

    object Registering : RegistrationSerialUiModel() {
        override val stringId: Int? = null
    }

    data class SerialValidation(internal val status: SerialStatus) : RegistrationSerialUiModel() {
        override val stringId = when (status) {
            // INCOMPLETE and VALID both show the input hint, and only INVALID shows the validation
            // error.
            SerialStatus.INCOMPLETE,
            SerialStatus.VALID -> R.string.registration_serial_input_hint
            SerialStatus.INVALID -> R.string.registration_serial_error_validation
        }
    }

    data class RegisterError(internal val error: RegisterApplianceErrors) : RegistrationSerialUiModel() {
        /**
         * Only Obsolete errors get the unsupported title-description text, and every other error
         * shows the generic API error.
         */
        override val stringId = if (error is RegisterApplianceErrors.Obsolete) {
            R.string.registration_unsupportedSdb_titleDescription
        } else {
            R.string.registration_serial_error_api
        }
    }

    class RegisterSuccess(val applianceInfo: ApplianceInfo) : RegistrationSerialUiModel() {
        override val stringId: Int? = null
    }
}
