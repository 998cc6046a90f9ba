package com.briratia.hau.smarthome.onboarding.domain.model

import android.os.Parcelable
import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.network.SSID
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Contains the fundamental data about an appliance, like the serial number, which is needed during the onboarding process.
 */
@Parcelize
data class OnboardingInfo(
    val serialNumber: String,
    /**
     * Is the appliance already equipped with a connectivity module and will just get new credentials
     * ([ChangeCredentials][OnboardingMode.CHANGE_CREDENTIALS]) or will it get inserted before proceeding with the
     * onboarding procedure ([FirstOnboarding][OnboardingMode.FIRST_ONBOARDING])
     */
    val onboardingMode: OnboardingMode,
    val displayDesignId: DisplayDesignId,
    val connectivitySolutionType: ConnectivitySolutionType
) : Parcelable {
    /**
     * Derived from the serial number on first access and left out of the parcel, so an unparceled
     * copy rebuilds it. Declared outside the constructor, it takes no part in equals, hashCode or
     * copy.
     */
    @IgnoredOnParcel
    val ssid: SSID by lazy { SSID.of(serialNumber) }
}
