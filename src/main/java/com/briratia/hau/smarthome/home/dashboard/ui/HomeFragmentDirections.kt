/*
 * Builds the navigation actions that lead from the home screen. Every action except onboarding
 * carries no arguments, while onboarding packs its parameters into a Bundle under the "params"
 * key.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.onboarding.ui.OnboardingParams

import java.io.Serializable

/**
 * The private constructor leaves the companion factory methods as the only way to get these
 * actions.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionRegisterAppliance(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerAppliance)

    fun actionAlarmList(): NavDirections = ActionOnlyNavDirections(R.id.action_alarm_list)

    fun actionProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_profile)

    fun actionApproveLegal(): NavDirections = ActionOnlyNavDirections(R.id.action_approve_legal)

    fun actionAnalyticsConsent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_analytics_consent)

    fun actionOnboarding(params: OnboardingParams): NavDirections =
        ActionOnboarding(params)
  }

  /**
   * As a data class, two onboarding actions with equal params compare as equal.
   */
  private data class ActionOnboarding(
    val params: OnboardingParams
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Checks at runtime whether OnboardingParams is Parcelable, then Serializable, and stores it
      // using the first type that matches.
      if (Parcelable::class.java.isAssignableFrom(OnboardingParams::class.java)) {
        result.putParcelable("params", params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingParams::class.java)) {
        result.putSerializable("params", params as Serializable)
      } else {
        // If OnboardingParams is neither type, building the arguments throws instead of returning
        // an empty Bundle.
        throw UnsupportedOperationException(OnboardingParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_onboarding
  }
}
