/*
 * Carries the onboarding info and provisioning data between screens as a hand-written Parcelable.
 * writeToParcel writes info and then provisioning, and Creator reads them back in that same order,
 * so both sides must change together or the fields will be misread.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning

data class OnboardingConnectToAccessPointParams(
  val info: OnboardingInfo,
  val provisioning: Provisioning
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    info.writeToParcel(parcel, 0)
    provisioning.writeToParcel(parcel, 0)
  }

  class Creator : Parcelable.Creator<OnboardingConnectToAccessPointParams> {
    override fun createFromParcel(parcel: Parcel) = OnboardingConnectToAccessPointParams(
      info = parcelableCreator<OnboardingInfo>().createFromParcel(parcel),
      provisioning = Provisioning.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<OnboardingConnectToAccessPointParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OnboardingConnectToAccessPointParams> = Creator()
  }
}
