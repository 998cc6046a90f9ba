/*
 * Maps a Connected event received in ManualConnectVerify to a transition into FetchWifi; the
 * machine calls invoke with the current state and the event.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

/**
 * Handles Connected in ManualConnectVerify. The builder is held because transitionTo is only
 * reachable as its member.
 */
class ManualConnectVerifyConnectedHandler(
    private val stateDefinition: GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.ManualConnectVerify>,
) : Function2<OnboardingStateMachine.State.ManualConnectVerify, OnboardingStateMachine.Event.Connected, Graph.State.TransitionTo<OnboardingStateMachine.State, Unit>> {
    /**
     * The event is not read and the state serves only as the receiver of transitionTo, so
     * FetchWifi is chosen for every Connected.
     */
    override fun invoke(
        state: OnboardingStateMachine.State.ManualConnectVerify,
        event: OnboardingStateMachine.Event.Connected,
    ) = with(stateDefinition) { state.transitionTo(OnboardingStateMachine.State.FetchWifi) }
}
