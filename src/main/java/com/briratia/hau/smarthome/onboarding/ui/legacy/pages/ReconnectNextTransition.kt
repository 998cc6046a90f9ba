package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event.Next
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.CheckStatus
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Reconnect
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.tinder.StateMachine.GraphBuilder

internal class ReconnectNextTransition(
    private val builder: GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<Reconnect>
) : (State.Reconnect, Next) -> TransitionTo<State, Unit> {

    /**
     * CheckStatus is a singleton object, so every call yields the same target whatever Reconnect
     * instance is passed.
     */
    override fun invoke(from: State.Reconnect, on: Next) =
        with(builder) { from.transitionTo(CheckStatus) }
}
