/*
 * Wraps an OnboardingInfo so it can travel in a Bundle, using a hand-written Parcelable.
 * writeToParcel writes only the info, and Creator reads it back through the parcelize creator for
 * OnboardingInfo.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo

data class OnboardingPermissionParams(
    val info: OnboardingInfo,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so the parcel holds exactly the info's data, which
        // createFromParcel reads back in the same order.
        info.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<OnboardingPermissionParams> {
        override fun createFromParcel(source: Parcel): OnboardingPermissionParams {
            return OnboardingPermissionParams(parcelableCreator<OnboardingInfo>().createFromParcel(source))
        }

        override fun newArray(size: Int): Array<out OnboardingPermissionParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingPermissionParams> = Creator()
    }
}
