/*
 * Defines how the onboarding machine leaves the Error state: by reconnecting, restarting the
 * tutorial, retrying the connection or the credentials, or aborting. Each handler calls
 * transitionTo on the captured builder, and only Restart makes a choice.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal class ErrorHandler(
    private val owner: OnboardingStateMachineGraph
) : (StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Error>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Error>) {
        // with(builder) puts the definition builder in scope so its transitionTo can be called on
        // the current state inside the handler lambda.
        builder.on<Event.Reconnect> { with(builder) { transitionTo(State.Reconnect) } }
        // Restart returns to the first tutorial page only when the owner's firstOnboarding is
        // true; otherwise it starts at the second page.
        builder.on<Event.Restart> {
            with(builder) {
                transitionTo(
                    if (owner.firstOnboarding) State.Tutorial1 else State.Tutorial2
                )
            }
        }
        builder.on<Event.RetryConnection> { with(builder) { transitionTo(State.Connect()) } }
        builder.on<Event.Abort> { with(builder) { transitionTo(State.Aborted) } }
        builder.on<Event.RetrySendCredentials> { with(builder) { transitionTo(State.ChooseWifi) } }
    }
}
