/*
 * Wraps OnboardingInfo in a Parcelable so it can travel inside a Bundle.
 */
package com.briratia.hau.smarthome.onboarding.ui

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingParams(
    val info: OnboardingInfo
) : Parcelable
