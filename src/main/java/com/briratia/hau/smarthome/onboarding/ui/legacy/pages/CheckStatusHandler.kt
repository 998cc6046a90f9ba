/*
 * Registers the transitions out of CheckStatus when the onboarding graph is built: Finish leads to
 * Finished and Error leads to an Error state. No handler is registered here for any other event,
 * so those events leave the machine in CheckStatus.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal object CheckStatusHandler : (StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.CheckStatus>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.CheckStatus>) {
        // The Finish event carries nothing that is read.
        builder.on<Event.Finish> { with(builder) { transitionTo(State.Finished) } }
        // The Error event is not inspected: every failure during CheckStatus is reported as
        // ONBOARDING_FAILED.
        builder.on<Event.Error> {
            with(builder) {
                transitionTo(
                    State.Error(OnboardingErrorType.ONBOARDING_FAILED)
                )
            }
        }
    }
}
