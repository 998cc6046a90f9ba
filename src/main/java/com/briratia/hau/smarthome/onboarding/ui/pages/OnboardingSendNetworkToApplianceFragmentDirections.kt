/*
 * Navigation actions from the send-network page. actionProgress reuses the onboarding sub-graph's
 * shared progress action, while actionFinish wraps the action_finish id with no arguments.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.onboarding.OnboardingSubNavGraphDirections
import com.briratia.hau.smarthome.onboarding.R

class OnboardingSendNetworkToApplianceFragmentDirections private constructor() {
  companion object {
    fun actionProgress(): NavDirections = OnboardingSubNavGraphDirections.actionProgress()

    fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.action_finish)
  }
}
