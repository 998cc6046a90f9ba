/*
 * Supplies the definition block for the Aborted state of the onboarding graph. The block registers
 * no event handlers, so Aborted acts as a terminal state of the machine.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal object AbortedHandler : (StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Aborted>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Aborted>) {
        // No transitions leave this state.
    }
}
