/*
 * Registers the transitions out of the Connect onboarding state on the Tinder StateMachine state
 * builder that the graph setup passes in. Each on<Event> block maps one event type to the next
 * state.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.tinder.StateMachine.GraphBuilder

object ConnectHandler :
    (GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.Connect>) -> Unit {
    override fun invoke(
        builder: GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.Connect>,
    ) =
        with(builder) {
            on<OnboardingStateMachine.Event.Connected> {
                // FetchWifi takes no arguments, so nothing from Connect is carried forward.
                transitionTo(OnboardingStateMachine.State.FetchWifi)
            }

            on<OnboardingStateMachine.Event.ConnectionFailed> {
                // A failed attempt falls back to ManualConnect with default arguments, so
                // showScreenImmediate is not carried over.
                transitionTo(
                    OnboardingStateMachine.State.ManualConnect(),
                )
            }

            on<OnboardingStateMachine.Event.Error> {
                // Every Error event here ends in FETCH_FAILED, whatever the cause. Events without
                // an on<> block get no transition out of Connect.
                transitionTo(OnboardingStateMachine.State.Error(OnboardingErrorType.FETCH_FAILED))
            }
        }
}
