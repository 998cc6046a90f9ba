/*
 * Registers the two transitions out of ManualConnect on the supplied state builder: a successful
 * connection ends in ConnectedManually, and a verify request moves to ManualConnectVerify.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.tinder.StateMachine.GraphBuilder

object ManualConnectHandler :
    (GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.ManualConnect>) -> Unit {
    override fun invoke(
        builder: GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.ManualConnect>,
    ) {
        with(builder) {
            on<OnboardingStateMachine.Event.Connected> {
                transitionTo(OnboardingStateMachine.State.ConnectedManually)
            }

            on<OnboardingStateMachine.Event.VerifyManualConnection> {
                // From ManualConnectVerify, a ConnectionFailed event returns here through
                // ManualConnectVerifyConnectionFailedHandler.
                transitionTo(OnboardingStateMachine.State.ManualConnectVerify)
            }
        }
    }
}
