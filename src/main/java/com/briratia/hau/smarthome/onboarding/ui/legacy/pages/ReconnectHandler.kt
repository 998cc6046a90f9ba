/*
 * Defines the Reconnect state by handing its Next and Error events to separate transition objects.
 * Each object receives the same state builder, so those objects choose the target state.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal object ReconnectHandler : (StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Reconnect>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Reconnect>) {
        builder.on<Event.Next>(ReconnectNextTransition(builder))
        builder.on<Event.Error>(ReconnectErrorTransition(builder))
    }
}
