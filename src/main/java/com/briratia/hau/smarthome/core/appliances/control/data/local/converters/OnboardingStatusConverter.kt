/*
 * Lets Room persist OnboardingStatus as a string column. Writing stores the enum constant's name
 * and reading parses it with OnboardingStatus.fromString, so renaming a constant changes what new
 * rows hold.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.converters

import androidx.room.TypeConverter
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus

class OnboardingStatusConverter {

    @TypeConverter
    fun toOnboardingStatus(string: String): OnboardingStatus {
        return OnboardingStatus.fromString(string)
    }

    @TypeConverter
    fun toString(status: OnboardingStatus): String {
        return status.name
    }
}
