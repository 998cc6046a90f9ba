/*
 * Checks OnboardingStateMachine transitions directly. machine() builds a machine for a first
 * onboarding or a change of Wi-Fi, with or without a permission step, and replays the given events
 * in order. Each assertion therefore reads the state reached at the end of a whole path of events.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.app.Application
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingErrorType
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.Event
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the onboarding dialog's state machine (OnboardingStateMachineGraph and its handlers),
 * in a plain application: only its log lines need Android.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OnboardingStateMachineTest {

    private fun machine(firstOnboarding: Boolean, needPermissions: Boolean, vararg events: Event) =
        OnboardingStateMachine(firstOnboarding, needPermissions).apply { events.forEach { transition(it) } }

    @Test
    fun aPermissionAnswerShowsItsPageAtOnceAndAManualConnectionIsVerifiedBeforeTheNetworksAreFetched() {
        // When permissions are needed, the answer that follows Next picks Connect or
        // ManualConnect, both flagged to show at once.
        assertEquals(State.Connect(showScreenImmediate = true), machine(false, true, Event.Next, Event.PermissionsDialogAllowed).getState())
        val manual = machine(false, true, Event.Next, Event.PermissionsDialogDenied)
        assertEquals(State.ManualConnect(showScreenImmediate = true), manual.getState())

        // A failed verification returns to ManualConnect with the flag at its default; a
        // successful one moves on to FetchWifi.
        manual.transition(Event.VerifyManualConnection)
        manual.transition(Event.ConnectionFailed)
        assertEquals(State.ManualConnect(), manual.getState())
        manual.transition(Event.VerifyManualConnection)
        manual.transition(Event.Connected)
        assertEquals(State.FetchWifi, manual.getState())
    }

    @Test
    fun eachStepReportsItsOwnErrorAndARestartGoesBackToTheFirstPageOfTheFlow() {
        // For a first onboarding without permissions, two Next events reach the fetch step. Each
        // later prefix adds the events of one more step, so one Error after a prefix gives that
        // step's own error type.
        val connect = arrayOf(Event.Next, Event.Next)
        assertEquals(State.Error(OnboardingErrorType.FETCH_FAILED), machine(true, false, *connect, Event.Error).getState())
        val chooseWifi = arrayOf(*connect, Event.Connected, Event.WifiFetched)
        // Connected after the two Next events reaches the step whose Error is TIMEOUT; chooseWifi
        // then adds WifiFetched on top.
        assertEquals(State.Error(OnboardingErrorType.TIMEOUT), machine(true, false, *connect, Event.Connected, Event.Error).getState())
        assertEquals(State.Error(OnboardingErrorType.SEND_FAILED), machine(true, false, *chooseWifi, Event.Next, Event.Error).getState())
        assertEquals(State.Error(OnboardingErrorType.NO_CONNECTION), machine(true, false, *chooseWifi, Event.Next, Event.Next, Event.Error).getState())
        // Three Next events after the Wi-Fi choice reach the status check, where Error gives
        // ONBOARDING_FAILED and Finish gives Finished.
        val checkStatus = arrayOf(*chooseWifi, Event.Next, Event.Next, Event.Next)
        assertEquals(State.Error(OnboardingErrorType.ONBOARDING_FAILED), machine(true, false, *checkStatus, Event.Error).getState())
        assertEquals(State.Finished, machine(true, false, *checkStatus, Event.Finish).getState())

        // After an error, Restart goes to Tutorial1 for a first onboarding and to Tutorial2 when
        // firstOnboarding is false.
        assertEquals(State.Tutorial1, machine(true, false, *checkStatus, Event.Error, Event.Restart).getState())
        assertEquals(State.Tutorial2, machine(false, false, Event.Next, Event.Error, Event.Restart).getState())
    }
}
