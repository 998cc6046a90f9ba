/*
 * Keeps a set of transition handlers, keyed by their class, and routes state machine results to
 * them. transition passes events to the subclass's machine. onTransition takes a transition
 * result, logs it, and calls the handlers only when the result is Valid.
 */
package com.briratia.hau.smarthome.core.statemachine

import com.briratia.hau.smarthome.core.log.Log
import com.tinder.StateMachine

// Wraps the state machine and notifies registered consumers of valid transitions.
// Adding a consumer replaces any existing consumer of the same class.
abstract class StateMachineWrapper<STATE : Any, EVENT : Any, SIDE_EFFECT : Any> {

    /**
     * Each subclass supplies this; getState and transition read it directly.
     */
    abstract val stateMachine: StateMachine<STATE, EVENT, SIDE_EFFECT>

    private val consumers: MutableSet<StateTransitionHandler<STATE, EVENT>> = mutableSetOf()

    fun getState(): STATE = stateMachine.state

    fun addConsumer(consumer: StateTransitionHandler<STATE, EVENT>) {
        // Filtering into a copy first avoids changing the set while iterating it. Classes must
        // match exactly, so a subclass instance does not replace its parent's.
        consumers.filter { consumer::class.java == it::class.java }.also { consumers.removeAll(it) }
        consumers += consumer
    }

    fun removeConsumer(consumer: StateTransitionHandler<STATE, EVENT>) {
        consumers -= consumer
    }

    fun transition(event: EVENT) {
        stateMachine.transition(event)
    }

    /**
     * Handlers run in insertion order, which mutableSetOf keeps; Invalid results reach none of
     * them.
     */
    fun onTransition(transition: StateMachine.Transition<out STATE, out EVENT, out SIDE_EFFECT>) {
        when (transition) {
            is StateMachine.Transition.Valid -> {
                Log.i("Transition from ${transition.fromState::class.simpleName} to ${transition.toState::class.simpleName} with event: ${transition.event::class.simpleName}")
                consumers.forEach { consumer ->
                    consumer.onStateTransition(
                        fromState = transition.fromState,
                        toState = transition.toState,
                        event = transition.event
                    )
                }
            }
            is StateMachine.Transition.Invalid -> {
                Log.w("Invalid state transition attempt from ${transition.fromState::class.simpleName} with event: ${transition.event::class.simpleName}")
            }
        }
    }
}
