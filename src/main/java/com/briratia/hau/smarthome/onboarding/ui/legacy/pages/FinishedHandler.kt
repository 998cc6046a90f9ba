/*
 * Supplies the definition block for the Finished state of the onboarding graph. The block
 * registers no event handlers, so Finished acts as a terminal state of the machine.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal object FinishedHandler : (StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Finished>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<State.Finished>) {
        // No transitions leave this state.
    }
}
