/*
 * Parcelable holder that passes OnboardingInfo to the reset-Wi-Fi tutorial screen; @Parcelize
 * writes the parcel code.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingTutorialResetWifiParams(
    val info: OnboardingInfo
) : Parcelable
