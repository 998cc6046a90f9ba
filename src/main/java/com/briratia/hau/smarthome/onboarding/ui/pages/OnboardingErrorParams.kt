/*
 * Payload for the error screen: the onboarding info to restart with and whether the failure was a
 * timeout. @Parcelize supplies the Parcelable implementation.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingErrorParams(
    val info: OnboardingInfo,
    val isTimeout: Boolean
) : Parcelable
