/*
 * Supplies an argument-free navigation action to the progress destination from a holder that
 * cannot be instantiated.
 */
package com.briratia.hau.smarthome.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OnboardingSubNavGraphDirections private constructor() {
    companion object {
        fun actionProgress(): NavDirections = ActionOnlyNavDirections(R.id.action_progress)
    }
}
