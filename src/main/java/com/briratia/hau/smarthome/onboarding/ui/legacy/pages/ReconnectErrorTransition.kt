/*
 * Builds the transition taken when an Error event arrives in Reconnect; ReconnectHandler registers
 * it alongside the Next transition.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event.Error
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Reconnect
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.tinder.StateMachine.GraphBuilder

/**
 * Error while in Reconnect always becomes NO_CONNECTION; the builder is kept so that transitionTo
 * resolves inside with(builder).
 */
internal class ReconnectErrorTransition(
    private val builder: GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<Reconnect>
) : (State.Reconnect, Error) -> TransitionTo<State, Unit> {

    /**
     * The event argument is not read, so whatever it carries has no effect on the target; from
     * serves only as the receiver of transitionTo.
     */
    override fun invoke(from: State.Reconnect, on: Error) =
        with(builder) { from.transitionTo(State.Error(OnboardingErrorType.NO_CONNECTION)) }
}
