/*
 * Bundles the onboarding info and provisioning data into a parcelable value that is passed when
 * routing to the manual access point connection screen.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable

import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnboardingConnectManuallyToAccessPointParams(
    val info: OnboardingInfo,
    val provisioning: Provisioning
) : Parcelable
