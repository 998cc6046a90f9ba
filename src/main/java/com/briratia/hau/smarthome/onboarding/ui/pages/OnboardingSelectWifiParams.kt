/*
 * Holds the onboarding info and provisioning data passed to the Wi-Fi screen; @Parcelize generates
 * the Parcelable code used to put it in a Bundle.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingSelectWifiParams(
  val info: OnboardingInfo,
  val provisioning: Provisioning
) : Parcelable
