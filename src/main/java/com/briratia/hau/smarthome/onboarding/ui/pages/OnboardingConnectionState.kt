/*
 * Lists the three states the connect screen can show, as published by the view model.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

sealed class OnboardingConnectionState {
  object Idle : OnboardingConnectionState()
  object Connected : OnboardingConnectionState()
  object Error : OnboardingConnectionState()
}
