/*
 * Gives the progress page its only outgoing direction by forwarding actionProgress from the shared
 * graph directions.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections

class OnboardingProgressFragmentDirections private constructor() {
  public companion object {
    public fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
  }
}
