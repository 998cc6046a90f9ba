/*
 * StateMachineWrapper calls this for each valid transition, passing both states and the event.
 */
package com.briratia.hau.smarthome.core.statemachine

interface StateTransitionHandler<in STATE : Any, in EVENT : Any> {
    fun onStateTransition(fromState: STATE, toState: STATE, event: EVENT)
}
