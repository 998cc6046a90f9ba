/*
 * Bundles the onboarding info and the provisioning into one Parcelable, written by @Parcelize, so
 * both can be put into a Bundle together.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import android.os.Parcelable
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class OnboardingVerifyConnectionParams(
  public val info: OnboardingInfo,
  public val provisioning: Provisioning,
) : Parcelable
