/*
 * Exposes the error screen's only navigation action, which delegates to the sub-graph's shared
 * progress action. The private constructor leaves just the companion function.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections

public class OnboardingErrorFragmentDirections private constructor() {
  public companion object {
    public fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()
  }
}
