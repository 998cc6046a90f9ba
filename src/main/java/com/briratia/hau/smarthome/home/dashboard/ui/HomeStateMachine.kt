/*
 * Models the home dashboard's flow as a Tinder StateMachine: appliances load first, then controls,
 * which can later expire and be refreshed. Callers push HomeEvent values through transition, and
 * each state declares only the events it reacts to. An event that a state does not declare leaves
 * that state as it is. Transition results are passed on to the wrapper's onTransition. The
 * internal helpers at the end replay the happy path, and each helper first calls the one before
 * it.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import com.briratia.hau.smarthome.core.statemachine.StateMachineWrapper
import com.tinder.StateMachine
import java.util.Date

class HomeStateMachine : StateMachineWrapper<HomeStateMachine.HomeState, HomeStateMachine.HomeEvent, Unit>() {

    /**
     * Initial waits for the appliance list: a load error ends in NoAppliances, and a successful
     * load moves to Appliances.
     */
    override val stateMachine = StateMachine.create<HomeState, HomeEvent, Unit> {
        initialState(HomeState.Initial)
        state<HomeState.Initial> {
            on<HomeEvent.ErrorLoadingAppliances> {
                transitionTo(HomeState.NoAppliances)
            }
            on<HomeEvent.LoadedAppliances> {
                transitionTo(HomeState.Appliances)
            }
        }
        // Appliances waits for the outcome of loading controls: failure, loaded controls, or an
        // appliance that still needs onboarding.
        state<HomeState.Appliances> {
            on<HomeEvent.ErrorLoadingControls> {
                transitionTo(HomeState.NoControls)
            }
            on<HomeEvent.LoadedControls> {
                // The timestamp is copied from the event, so LoadedControls(t) becomes
                // Controls(lastUpdated = t).
                transitionTo(HomeState.Controls(lastUpdated = it.lastUpdated))
            }
            on<HomeEvent.NeedOnboard> {
                transitionTo(HomeState.NeedOnboard)
            }
        }
        // Selecting an appliance or reloading appliances drops back to Appliances so that controls
        // load again, while ControlsExpired keeps the event's time.
        state<HomeState.Controls> {
            on<HomeEvent.ApplianceSelected> {
                transitionTo(HomeState.Appliances)
            }
            on<HomeEvent.ControlsExpired> {
                transitionTo(HomeState.Expired(lastUpdated = it.lastUpdated))
            }
            on<HomeEvent.LoadedAppliances> {
                transitionTo(HomeState.Appliances)
            }
        }
        state<HomeState.NoControls> {
            on<HomeEvent.ApplianceSelected> {
                transitionTo(HomeState.Appliances)
            }
            on<HomeEvent.LoadedAppliances> {
                transitionTo(HomeState.Appliances)
            }
            on<HomeEvent.LoadedControls> {
                transitionTo(HomeState.Controls(lastUpdated = it.lastUpdated))
            }
        }
        // RefreshControls is the only way into Refreshing, but a LoadedControls event can also
        // restore Controls directly.
        state<HomeState.Expired> {
            on<HomeEvent.ApplianceSelected> {
                transitionTo(HomeState.Appliances)
            }
            on<HomeEvent.LoadedControls> {
                transitionTo(HomeState.Controls(lastUpdated = it.lastUpdated))
            }
            on<HomeEvent.RefreshControls> {
                transitionTo(HomeState.Refreshing)
            }
        }
        // Refreshing ends with fresh controls, another expiry, or the user abandoning it by
        // selecting an appliance.
        state<HomeState.Refreshing> {
            on<HomeEvent.ControlsExpired> {
                transitionTo(HomeState.Expired(lastUpdated = it.lastUpdated))
            }
            on<HomeEvent.LoadedControls> {
                transitionTo(HomeState.Controls(lastUpdated = it.lastUpdated))
            }
            on<HomeEvent.ApplianceSelected> {
                transitionTo(HomeState.Appliances)
            }
        }
        // NeedOnboard accepts the same control-loading outcomes as Appliances, but sending
        // NeedOnboard again is not declared here.
        state<HomeState.NeedOnboard> {
            on<HomeEvent.ApplianceSelected> {
                transitionTo(HomeState.Appliances)
            }
            on<HomeEvent.LoadedAppliances> {
                transitionTo(HomeState.Appliances)
            }
            on<HomeEvent.ErrorLoadingControls> {
                transitionTo(HomeState.NoControls)
            }
            on<HomeEvent.LoadedControls> {
                transitionTo(HomeState.Controls(lastUpdated = it.lastUpdated))
            }
        }
        // Terminal state: no outgoing transitions
        state<HomeState.NoAppliances> {
        }
        // The label is needed because a bare this inside the builder refers to the builder, not
        // the wrapper.
        onTransition {
            this@HomeStateMachine.onTransition(it)
        }
    }

    sealed class HomeState {
        /**
         * While loading Appliances
         */
        object Initial : HomeState()

        /**
         * When appliance loading fails
         */
        object NoAppliances : HomeState()

        /**
         * When an appliance is loaded
         */
        object Appliances : HomeState()

        /**
         * When appliance is not yet onboarded
         */
        object NeedOnboard : HomeState()

        /**
         * When loading controls fails
         */
        object NoControls : HomeState()

        /**
         * When controls are loaded
         */
        class Controls(val lastUpdated: Date) : HomeState()

        /**
         * While refreshing controls
         */
        object Refreshing : HomeState()

        /**
         * When controls are expired
         */
        class Expired(val lastUpdated: Date) : HomeState()
    }

    /**
     * Only LoadedControls and ControlsExpired carry a date, and the machine copies that date into
     * the Controls or Expired state it builds.
     */
    sealed class HomeEvent {
        object LoadedAppliances : HomeEvent()

        /**
         * Receiving Appliances has error
         */
        object ErrorLoadingAppliances : HomeEvent()

        object NeedOnboard : HomeEvent()

        class LoadedControls(val lastUpdated: Date) : HomeEvent()

        object ErrorLoadingControls : HomeEvent()

        object ApplianceSelected : HomeEvent()

        object RefreshControls : HomeEvent()

        class ControlsExpired(val lastUpdated: Date) : HomeEvent()
    }

    /* HAPPY FLOWS */
    internal fun setAppliancesLoaded() {
        // This moves to Appliances from Initial, Controls, NoControls or NeedOnboard, but it is
        // not declared while already in Appliances.
        stateMachine.transition(HomeEvent.LoadedAppliances)
    }

    /**
     * Appliances must be reached first, because LoadedControls is not declared in Initial, for
     * example Initial to Appliances to Controls(now).
     */
    internal fun setControlsLoaded() {
        setAppliancesLoaded()
        stateMachine.transition(HomeEvent.LoadedControls(Date()))
    }

    /**
     * From Initial this runs Initial to Appliances to Controls to Expired, and the two separate
     * Date() calls can stamp slightly different times.
     */
    internal fun setControlsExpired() {
        setControlsLoaded()
        stateMachine.transition(HomeEvent.ControlsExpired(Date()))
    }
}
