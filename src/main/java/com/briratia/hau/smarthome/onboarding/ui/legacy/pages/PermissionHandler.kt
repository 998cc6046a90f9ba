/*
 * Wires the Permission state's transitions. Next and Previous move forward to Connect or back to
 * Tutorial2. The permission dialog's outcome picks between the automatic Connect path and
 * ManualConnect.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.tinder.StateMachine.GraphBuilder

object PermissionHandler :
    (GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.Permission>) -> Unit {
    override fun invoke(builder: GraphBuilder<OnboardingStateMachine.State, OnboardingStateMachine.Event, Unit>.StateDefinitionBuilder<OnboardingStateMachine.State.Permission>) =
        with(builder) {
            on<OnboardingStateMachine.Event.Next> {
                // Connect is built with its default arguments here, so showScreenImmediate keeps
                // whatever default Connect declares.
                transitionTo(OnboardingStateMachine.State.Connect())
            }

            on<OnboardingStateMachine.Event.Previous> {
                // Tutorial2 takes no arguments, so going back carries nothing from Permission.
                transitionTo(OnboardingStateMachine.State.Tutorial2)
            }

            on<OnboardingStateMachine.Event.PermissionsDialogDenied> {
                // Unlike Next, both dialog outcomes pass showScreenImmediate = true into the
                // next state.
                transitionTo(OnboardingStateMachine.State.ManualConnect(showScreenImmediate = true))
            }

            on<OnboardingStateMachine.Event.PermissionsDialogAllowed> {
                transitionTo(OnboardingStateMachine.State.Connect(showScreenImmediate = true))
            }
        }
}
