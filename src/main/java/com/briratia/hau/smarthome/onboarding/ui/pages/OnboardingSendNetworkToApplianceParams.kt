/*
 * Holds the onboarding info, appliance network configuration and provisioning passed to the
 * send-network page, and parcels them by hand through each part's own parcel code.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.briratia.hau.smarthome.onboarding.domain.model.ApplianceNetworkConfiguration
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning

data class OnboardingSendNetworkToApplianceParams(
    val info: OnboardingInfo,
    val applianceNetworkConfiguration: ApplianceNetworkConfiguration,
    val provisioning: Provisioning,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parts are written in a fixed order, and the incoming flags are not passed on.
     * createFromParcel must read info, then network configuration, then provisioning, or the
     * parcel is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel, 0)
        applianceNetworkConfiguration.writeToParcel(parcel, 0)
        provisioning.writeToParcel(parcel, 0)
    }

    /**
     * Naming the companion CREATOR exposes the static creator field that Android looks up. The
     * first two parts use parcelize creators, and provisioning uses its own CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<OnboardingSendNetworkToApplianceParams> {
        override fun createFromParcel(parcel: Parcel) = OnboardingSendNetworkToApplianceParams(
            parcelableCreator<OnboardingInfo>().createFromParcel(parcel),
            parcelableCreator<ApplianceNetworkConfiguration>().createFromParcel(parcel),
            Provisioning.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<OnboardingSendNetworkToApplianceParams?>(size)
    }
}
