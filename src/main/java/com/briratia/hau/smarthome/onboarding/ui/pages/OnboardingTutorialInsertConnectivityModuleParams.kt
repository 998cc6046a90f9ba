/*
 * Carries the onboarding info into this page, and @Parcelize supplies the Parcelable
 * implementation that the arguments bundle needs.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnboardingTutorialInsertConnectivityModuleParams(
  val info: OnboardingInfo
) : Parcelable
