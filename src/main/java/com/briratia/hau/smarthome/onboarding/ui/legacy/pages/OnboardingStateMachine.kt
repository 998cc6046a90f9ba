/*
 * Defines the onboarding flow's states and events and builds a Tinder StateMachine from a graph
 * object that receives this wrapper and both flags. The internal moveTo helpers drive the machine
 * by firing fixed event sequences in order. Each event is resolved against whatever state the
 * previous one left, so the helpers build on one another: moveToChooseWifi reuses moveToConnect,
 * and moveToCheckStatus and moveToReconnect reuse moveToChooseWifi. Their end state therefore
 * depends on the state the machine is in when they are called.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.core.statemachine.StateMachineWrapper
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.tinder.StateMachine

class OnboardingStateMachine(
    firstOnboarding: Boolean,
    needPermissions: Boolean
) : StateMachineWrapper<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>() {

    sealed class State {
        object Tutorial1 : State()
        object Tutorial2 : State()
        object Permission : State()
        /**
         * As data classes, Connect(true) and Connect(false) are unequal states, so the flag is
         * part of the state's identity.
         */
        data class Connect(val showScreenImmediate: Boolean = false) : State()
        data class ManualConnect(val showScreenImmediate: Boolean = false) : State()
        object ManualConnectVerify : State()
        object ConnectedManually: State()
        object FetchWifi : State()
        object ChooseWifi : State()
        object SendCredentials : State()
        object Reconnect : State()
        object CheckStatus : State()
        object Finished : State()
        object Aborted: State()
        /**
         * Carries which onboarding error occurred, so one state covers every error screen.
         */
        data class Error(val error: OnboardingErrorType) : State()
    }

    sealed class Event {
        object Next : Event()
        object Previous : Event()
        object Connected : Event()
        object ConnectionFailed: Event()
        object StartWifiFetch: Event()
        object WifiFetched : Event()
        object Finish : Event()
        object Abort : Event()
        object Error : Event()
        object Reconnect : Event()
        object Restart : Event()
        object RetryConnection : Event()
        object VerifyManualConnection : Event()
        object RetrySendCredentials : Event()
        object PermissionsDialogDenied: Event()
        object PermissionsDialogAllowed: Event()
    }

    /**
     * Built once, when the wrapper is constructed; the two constructor flags are used only here.
     */
    override val stateMachine = StateMachine.create<State, Event, Unit>(
        OnboardingStateMachineGraph(this, firstOnboarding, needPermissions)
    )

    /**
     * Two Next events are fired in sequence; each moves the machine on only if the graph defines
     * Next for the state it is in at that moment.
     */
    internal fun moveToConnect() {
        stateMachine.transition(Event.Next)
        stateMachine.transition(Event.Next)
    }

    internal fun moveToChooseWifi() {
        moveToConnect()
        stateMachine.transition(Event.Connected)
        stateMachine.transition(Event.WifiFetched)
    }

    /**
     * Fires one more Next than moveToReconnect; ReconnectNextTransition maps Next from Reconnect
     * to CheckStatus.
     */
    internal fun moveToCheckStatus() {
        moveToChooseWifi()
        stateMachine.transition(Event.Next)
        stateMachine.transition(Event.Next)
        stateMachine.transition(Event.Next)
    }

    internal fun moveToReconnect() {
        moveToChooseWifi()
        stateMachine.transition(Event.Next)
        stateMachine.transition(Event.Next)
    }

    internal fun moveToErrorFromConnect() {
        moveToConnect()
        stateMachine.transition(Event.Error)
    }
}
