/*
 * States of the send-network page, grouped into the phases of sending credentials, reconnecting
 * and checking status, each phase with its own Error, plus a final Finished.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

sealed class OnboardingSendNetworkToApplianceState {
  /**
   * Because the phases are nested sealed classes, a when can match a whole phase or one step
   * inside it.
   */
  sealed class SendingCredentials : OnboardingSendNetworkToApplianceState() {
    object Idle : SendingCredentials()
    object Sending : SendingCredentials()
    object Error : SendingCredentials()
  }

  sealed class Reconnecting : OnboardingSendNetworkToApplianceState() {
    object Connecting : Reconnecting()
    object Error : Reconnecting()
  }

  sealed class CheckingStatus : OnboardingSendNetworkToApplianceState() {
    object Checking : CheckingStatus()
    object Error : CheckingStatus()
  }

  object Finished : OnboardingSendNetworkToApplianceState()
}
