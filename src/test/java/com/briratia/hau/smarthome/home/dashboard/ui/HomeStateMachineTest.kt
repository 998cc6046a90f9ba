/*
 * Feeds events straight into one HomeStateMachine per test, with no UI, and checks the state after
 * each batch. after() applies its events in order and returns the current state. The machine keeps
 * its state between calls, so each call in a test continues from where the last one left it.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeEvent
import com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's states: which event leads where, and which ones a state ignores. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeStateMachineTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AppTestHost.beforeAppStarts()
        }
    }

    /**
     * JUnit makes a new test object for each test, so every test starts from a fresh machine.
     */
    private val machine = HomeStateMachine()

    @After
    fun tearDown() = AppTestHost.afterTest()

    private fun after(vararg events: HomeEvent): HomeState {
        events.forEach(machine::transition)
        return machine.getState()
    }

    @Test
    fun loadedControlsExpireAndARefreshFromExpiredLoadsThemAgain() {
        // Millisecond instants, kept distinct to show which event's date each state keeps.
        val loaded = Date(1_000)
        val expired = Date(2_000)
        assertEquals(loaded, (after(HomeEvent.LoadedAppliances, HomeEvent.LoadedControls(loaded)) as HomeState.Controls).lastUpdated)
        assertEquals(expired, (after(HomeEvent.ControlsExpired(expired)) as HomeState.Expired).lastUpdated)
        // From Expired, a refresh moves to Refreshing.
        assertEquals(HomeState.Refreshing, after(HomeEvent.RefreshControls))
        assertTrue(after(HomeEvent.LoadedControls(Date(3_000))) is HomeState.Controls)
    }

    @Test
    fun aRefreshIsIgnoredUnlessTheControlsExpired() {
        // Already in Controls, the refresh changes nothing.
        assertTrue(after(HomeEvent.LoadedAppliances, HomeEvent.LoadedControls(Date()), HomeEvent.RefreshControls) is HomeState.Controls)
    }

    @Test
    fun aFailedRefreshIsExpiredAgainAndSelectingAnotherApplianceStartsOver() {
        after(HomeEvent.LoadedAppliances, HomeEvent.LoadedControls(Date()), HomeEvent.ControlsExpired(Date()), HomeEvent.RefreshControls)
        // A second ControlsExpired while Refreshing stands for the failed reload and lands back in
        // Expired.
        assertTrue(after(HomeEvent.ControlsExpired(Date())) is HomeState.Expired)
        assertEquals(HomeState.Appliances, after(HomeEvent.ApplianceSelected))
    }

    @Test
    fun controlsThatFailToLoadOrNeedOnboardingShowTheirOwnStates() {
        assertEquals(HomeState.NoControls, after(HomeEvent.LoadedAppliances, HomeEvent.ErrorLoadingControls))
        assertEquals(HomeState.Appliances, after(HomeEvent.ApplianceSelected))
        assertEquals(HomeState.NeedOnboard, after(HomeEvent.NeedOnboard))
        assertTrue(after(HomeEvent.LoadedControls(Date())) is HomeState.Controls)
    }

    @Test
    fun noAppliancesAfterAFailedFirstLoadIsFinal() {
        assertEquals(HomeState.NoAppliances, after(HomeEvent.ErrorLoadingAppliances))
        // Once in NoAppliances, even a full load stays there.
        assertEquals(HomeState.NoAppliances, after(HomeEvent.LoadedAppliances, HomeEvent.LoadedControls(Date())))
    }
}
