/*
 * Passes each transition it receives to onTransition on the owner of the graph, unchanged and
 * without filtering. The call goes through two owner links.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

internal class TransitionHandler(
    private val owner: OnboardingStateMachineGraph
) : (StateMachine.Transition<out State, out Event, Unit>) -> Unit {

    override fun invoke(transition: StateMachine.Transition<out State, out Event, Unit>) {
        owner.owner.onTransition(transition)
    }
}
