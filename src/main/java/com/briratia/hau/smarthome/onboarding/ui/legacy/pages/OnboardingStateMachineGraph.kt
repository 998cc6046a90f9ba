/*
 * Declares the onboarding flow as a state graph for the Tinder StateMachine library, which calls
 * invoke once with a GraphBuilder. Each State subtype is bound to a handler object or an inline
 * block listing which events move it to which next state. Several handlers, and the transition
 * listener, receive this graph instance, giving them access to owner, firstOnboarding and
 * needPermissions.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.tinder.StateMachine

/**
 * Defines the onboarding graph. The flow starts at the first tutorial page only on the first onboarding.
 */
class OnboardingStateMachineGraph(
    val owner: OnboardingStateMachine,
    val firstOnboarding: Boolean,
    val needPermissions: Boolean
) : (StateMachine.GraphBuilder<State, Event, Unit>) -> Unit {
    /**
     * with(builder) makes every call below a GraphBuilder call, so the return value is whatever
     * the builder's last call returns.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, Unit>) = with(builder) {
        // For example, firstOnboarding = false skips Tutorial1 entirely, though its state stays
        // registered.
        initialState(if (firstOnboarding) State.Tutorial1 else State.Tutorial2)

        state(StateMachine.Matcher.any<State, State.Tutorial1>(), Tutorial1Handler)

        state(StateMachine.Matcher.any<State, State.Tutorial2>(), Tutorial2Handler(this@OnboardingStateMachineGraph))

        state(StateMachine.Matcher.any<State, State.Permission>(), PermissionHandler)

        state(StateMachine.Matcher.any<State, State.Connect>(), ConnectHandler)

        state(StateMachine.Matcher.any<State, State.ManualConnect>(), ManualConnectHandler)

        state(StateMachine.Matcher.any<State, State.ManualConnectVerify>()) {
            // Here this is the state-definition builder for ManualConnectVerify, not the graph.
            on(StateMachine.Matcher.any<Event, Event.Connected>(), ManualConnectVerifyConnectedHandler(this))
            on(StateMachine.Matcher.any<Event, Event.ConnectionFailed>(), ManualConnectVerifyConnectionFailedHandler(this))
            // An Error here becomes FETCH_FAILED, while the same event in FetchWifi becomes
            // TIMEOUT.
            on(StateMachine.Matcher.any<Event, Event.Error>()) { transitionTo(State.Error(OnboardingErrorType.FETCH_FAILED)) }
        }

        state(StateMachine.Matcher.any<State, State.ConnectedManually>()) {
            on(StateMachine.Matcher.any<Event, Event.StartWifiFetch>()) { transitionTo(State.FetchWifi) }
        }

        // The reified state<S> form matches the same way as Matcher.any above.
        state<State.FetchWifi> {
            on<Event.WifiFetched> { transitionTo(State.ChooseWifi) }
            on<Event.Error>() { transitionTo(State.Error(OnboardingErrorType.TIMEOUT)) }
        }

        // Events with no on() entry, such as Error while in ChooseWifi, leave the state unchanged.
        state(StateMachine.Matcher.any<State, State.ChooseWifi>()) {
            on(StateMachine.Matcher.any<Event, Event.Abort>()) { transitionTo(State.Aborted) }
            on(StateMachine.Matcher.any<Event, Event.Next>()) { transitionTo(State.SendCredentials) }
        }

        // This handler gets only the firstOnboarding flag, not the whole graph.
        state<State.SendCredentials>(SendCredentialsHandler(firstOnboarding))

        state(StateMachine.Matcher.any<State, State.Reconnect>(), ReconnectHandler)

        state(StateMachine.Matcher.any<State, State.CheckStatus>(), CheckStatusHandler)

        state(StateMachine.Matcher.any<State, State.Finished>(), FinishedHandler)

        state(StateMachine.Matcher.any<State, State.Aborted>(), AbortedHandler)

        state(StateMachine.Matcher.any<State, State.Error>(), ErrorHandler(this@OnboardingStateMachineGraph))

        // Registered last and receives every transition result.
        onTransition(TransitionHandler(this@OnboardingStateMachineGraph))
    }
}
