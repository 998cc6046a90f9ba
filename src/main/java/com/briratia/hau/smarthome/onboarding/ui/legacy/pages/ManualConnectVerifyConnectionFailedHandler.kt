/*
 * Sends the machine from ManualConnectVerify back to a fresh ManualConnect on ConnectionFailed.
 * Because transitionTo is a member of the state builder, this is a class holding that builder
 * rather than an object.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

class ManualConnectVerifyConnectionFailedHandler(
    private val stateDefinition: GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.ManualConnectVerify>,
) : Function2<OnboardingStateMachine.State.ManualConnectVerify, OnboardingStateMachine.Event.ConnectionFailed, Graph.State.TransitionTo<OnboardingStateMachine.State, Unit>> {
    override fun invoke(
        state: OnboardingStateMachine.State.ManualConnectVerify,
        event: OnboardingStateMachine.Event.ConnectionFailed,
    ) = with(stateDefinition) {
        // The state is the receiver of transitionTo inside the builder scope. The event is
        // ignored, and ManualConnect takes its default arguments.
        state.transitionTo(
            OnboardingStateMachine.State.ManualConnect(),
        )
    }
}
