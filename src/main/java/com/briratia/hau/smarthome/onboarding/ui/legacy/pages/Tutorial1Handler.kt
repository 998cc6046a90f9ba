/*
 * Defines the outgoing transitions of Tutorial1 by registering an on block on the state definition
 * builder it is handed.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event.Next
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Tutorial1
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Tutorial2
import com.tinder.StateMachine.GraphBuilder

/**
 * Tutorial1 handles only Next, which leads to Tutorial2; any other event has no transition defined
 * here.
 */
internal object Tutorial1Handler :
    (GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<Tutorial1>) -> Unit {

    /**
     * run makes the builder the receiver, so on and transitionTo inside resolve as its members,
     * and the function returns whatever run returns.
     */
    override fun invoke(definitionBuilder: GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<Tutorial1>) =
        definitionBuilder.run {
            // Going back from Tutorial2 is handled by Tutorial2Handler's Previous block, not here.
            on<Next> {
                transitionTo(Tutorial2)
            }
        }
}
