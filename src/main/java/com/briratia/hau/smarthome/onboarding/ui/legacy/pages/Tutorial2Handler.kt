/*
 * Defines the second tutorial page's state. Next moves forward, and Previous goes back to the
 * first page. The forward target depends on the graph's needPermissions flag, which is read each
 * time Next fires.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal class Tutorial2Handler(
    private val owner: OnboardingStateMachineGraph
) : (StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Tutorial2>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Tutorial2>) {
        builder.on<Event.Next> {
            with(builder) {
                // When needPermissions is true, the machine stops at Permission first; otherwise
                // it goes straight to a new Connect state.
                if (owner.needPermissions) {
                    transitionTo(State.Permission)
                } else {
                    transitionTo(State.Connect())
                }
            }
        }
        builder.on<Event.Previous> {
            with(builder) { transitionTo(State.Tutorial1) }
        }
    }
}
