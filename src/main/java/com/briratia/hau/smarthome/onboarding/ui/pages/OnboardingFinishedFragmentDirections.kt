/*
 * Offers navigation directions from this page; its only action forwards to the onboarding
 * sub-graph's progress action without adding arguments.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections

public class OnboardingFinishedFragmentDirections private constructor() {
  public companion object {
    public fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
  }
}
