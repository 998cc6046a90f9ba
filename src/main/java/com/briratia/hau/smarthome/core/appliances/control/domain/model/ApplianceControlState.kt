/*
 * Result of reading controls: either the loaded list with an optional update time, or an error.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

import java.util.Date

sealed class ApplianceControlState {
    data class Loaded(val controls: List<ApplianceControl>, val lastUpdated: Date?) : ApplianceControlState()

    data class Error(val error: Throwable) : ApplianceControlState()
}
