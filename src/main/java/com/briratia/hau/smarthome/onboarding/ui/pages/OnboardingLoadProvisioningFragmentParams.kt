/*
 * Wraps the onboarding info as a Parcelable, with the Parcelable code generated by @Parcelize.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingLoadProvisioningFragmentParams(val info: OnboardingInfo) : Parcelable
