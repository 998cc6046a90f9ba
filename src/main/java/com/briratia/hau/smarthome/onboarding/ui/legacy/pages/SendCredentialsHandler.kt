/*
 * Configures the SendCredentials state of the onboarding graph. When invoked with that state's
 * definition builder, it registers three handlers, each jumping to a fixed target. Next leads to
 * Reconnect, and Error leads to an Error state tagged SEND_FAILED. Restart goes back to a tutorial
 * screen chosen by the flag given at construction, and other events get no handler here.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event.Error
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event.Next
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event.Restart
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Reconnect
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.SendCredentials
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Tutorial1
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State.Tutorial2
import com.tinder.StateMachine.GraphBuilder

internal class SendCredentialsHandler(
    private val firstOnboarding: Boolean
) : (GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<SendCredentials>) -> Unit {

    /**
     * run makes the builder the receiver so on and transitionTo resolve against it; the value of
     * the last on call becomes the return value.
     */
    override fun invoke(definitionBuilder: GraphBuilder<State, Event, Unit>.StateDefinitionBuilder<SendCredentials>) =
        definitionBuilder.run {
            on<Next> {
                transitionTo(Reconnect)
            }
            on<Error> {
                transitionTo(State.Error(OnboardingErrorType.SEND_FAILED))
            }
            on<Restart> {
                // Example: with firstOnboarding true a restart lands on Tutorial1; with false it
                // skips straight to Tutorial2.
                transitionTo(if (firstOnboarding) Tutorial1 else Tutorial2)
            }
        }
}
