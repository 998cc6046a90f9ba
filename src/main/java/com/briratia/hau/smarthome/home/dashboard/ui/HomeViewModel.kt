/*
 * Runs the home dashboard: it loads the appliance list, follows the selected appliance, loads and
 * refreshes that appliance's controls, and sends toggle changes to the device. Every outcome is
 * reported as an event to homeStateMachine, whose registered handler copies each new state into
 * dashboardState. A rejected control request is not fed back as a state change: toggle tiles
 * follow their own map of pending updates, and finished updates patch the cached control list in
 * place. activeRequestsSet is shared by loading and refreshing so that only one controls request
 * per serial runs at a time. The handler is registered at construction and removed in onCleared.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControlState
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.ApplianceControlUseCaseFactory
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceState
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.briratia.hau.smarthome.core.appliances.domain.usecase.AppliancesUseCaseFactory
import com.briratia.hau.smarthome.core.livedata.Event
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.NetworkConnection
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import com.briratia.hau.smarthome.core.remoteconfig.RemoteConfigurationRepository
import com.briratia.hau.smarthome.core.remoteconfig.extensions.getValue
import com.briratia.hau.smarthome.core.statemachine.StateTransitionHandler
import com.briratia.hau.smarthome.home.core.ui.ApplianceClickListener
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem
import com.briratia.hau.smarthome.home.dashboard.ui.tile.HomeToggleTileType
import com.briratia.hau.smarthome.home.dashboard.ui.tile.ToggleUpdateData
import com.briratia.hau.smarthome.home.dashboard.ui.tile.toHomeToggleType

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * No method sets dashboardState itself. Each method fires an event on homeStateMachine, and
 * stateTransitionHandler writes the resulting state.
 */
class HomeViewModel(
        private val remoteConfig: RemoteConfigurationRepository,
        appliancesUseCaseFactory: AppliancesUseCaseFactory,
        notificationsUseCaseFactory: NotificationsUseCaseFactory,
        applianceControlUseCaseFactory: ApplianceControlUseCaseFactory,
        private val networkConnection: NetworkConnection,
        private val homeStateMachine: HomeStateMachine,
        private val backgroundScheduler: Scheduler,
        private val mainScheduler: Scheduler
) : ViewModel(), ApplianceClickListener {

    /**
     * Use cases are created once from the factories at construction, and the factories are not
     * kept.
     */
    private val loadAppliancesUseCase = appliancesUseCaseFactory.createLoadAppliancesUseCase()
    private val selectApplianceUseCase = appliancesUseCaseFactory.createSelectApplianceUseCase()
    private val deleteAndCountNotificationsUseCase = notificationsUseCaseFactory.createDeleteAndCountNotificationsUseCase()
    private val refreshApplianceControlsUseCase = applianceControlUseCaseFactory.createRefreshApplianceControlsUseCase()
    private val setApplianceControlsUseCase = applianceControlUseCaseFactory.createSetControlUseCase()
    private val loadApplianceControlsUseCase = applianceControlUseCaseFactory.createLoadApplianceControlsUseCase()
    private val getSilentUpdatesUseCase = applianceControlUseCaseFactory.createGetSilentUpdateEventsUseCase()
    /**
     * The streams that get replaced on resubscribe each keep their own disposable. One-shot
     * requests go into disposeBag and run until they finish or the ViewModel is cleared.
     */
    private var appliancesDisposable: Disposable? = null
    private var controlsDisposable: Disposable? = null
    private var silentUpdateDisposable: Disposable? = null
    private val disposeBag = CompositeDisposable()
    /**
     * Holds only the inner countdown. The remote config lookup that starts it is kept in
     * disposeBag.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set from each Loaded emission to the appliance flagged isSelected. It is null when no
     * appliance has that flag.
     */
    var selectedAppliance: Appliance? = null
        private set

    /**
     * Starts visible, and is recomputed against the remote maximum after every appliance emission.
     */
    val addButtonVisible = ObservableField(true)

    private val _dashboardState = MutableLiveData<HomeStateMachine.HomeState>(HomeStateMachine.HomeState.Initial)
    val dashboardState: LiveData<HomeStateMachine.HomeState> = _dashboardState

    private val _appliancesLiveData = MutableLiveData<ApplianceState>()
    val appliancesLiveData: LiveData<ApplianceState>
        get() = _appliancesLiveData

    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable>
        get() = _errorLiveData

    /**
     * Kept as a mutable list so updateToggles can replace one entry in place. The public getter
     * builds a new mapped LiveData on each access, and that LiveData emits read-only copies.
     */
    private val _controlsLiveData = MutableLiveData<MutableList<ApplianceControl>>()
    val controlsLiveData: LiveData<List<ApplianceControl>>
        get() = _controlsLiveData.map { it.toList() }

    private val _hasNotifications = MutableLiveData<Boolean>()
    val hasNotifications: LiveData<Boolean>
        get() = _hasNotifications

    /**
     * Created at most once, and only when a Loaded list is empty. isShowRegistration reads
     * contentIfNotHandled and falls back to false when no event exists.
     */
    private var _showRegistrationEvent: Event<Boolean>? = null
    val isShowRegistration get() = _showRegistrationEvent?.contentIfNotHandled ?: false

    /**
     * Keyed by tile type, so a newer update for the same tile replaces the older one. The LiveData
     * wraps this same map instance, so each emission is the map itself.
     */
    private val _toggleUpdates = hashMapOf<HomeToggleTileType, ToggleUpdateData>()
    private val _toggleUpdatesLiveData = MutableLiveData(_toggleUpdates)
    val toggleUpdatesLiveData: LiveData<List<ToggleUpdateData>>
        get() = _toggleUpdatesLiveData.map { it.values.toList() }

    /**
     * Runs for every transition and mirrors the target state into dashboardState. It ignores the
     * source state and the event.
     */
    private val stateTransitionHandler = object : StateTransitionHandler<HomeStateMachine.HomeState, HomeStateMachine.HomeEvent> {
        override fun onStateTransition(fromState: HomeStateMachine.HomeState, toState: HomeStateMachine.HomeState, event: HomeStateMachine.HomeEvent) {
            _dashboardState.value = toState
        }
    }

    // Serials with a controls request in flight; further requests for them are skipped
    private val activeRequestsSet = hashSetOf<String>()

    /**
     * Registered here so transitions made by any method reach dashboardState. onCleared removes it
     * again.
     */
    init {
        homeStateMachine.addConsumer(stateTransitionHandler)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        // disposeBag holds the toggle, refresh, timer-lookup, remote-config and notification
        // requests. The replaceable streams are disposed one by one below.
        disposeBag.dispose()
        timerDisposable?.dispose()
        timerDisposable = null
        appliancesDisposable?.dispose()
        appliancesDisposable = null
        silentUpdateDisposable?.dispose()
        silentUpdateDisposable = null
        controlsDisposable?.dispose()
        controlsDisposable = null
        // Pairs with the registration in init, so the handler stops writing into this ViewModel's
        // LiveData.
        homeStateMachine.removeConsumer(stateTransitionHandler)
    }

    override fun onApplianceClicked(applianceItem: ApplianceItem) {
        Log.d("onApplianceClicked: ${applianceItem.serialNumber}")
        // The controls list is cleared right after selecting, so tiles of the previous appliance
        // are not shown while the new selection loads.
        selectApplianceUseCase.select(applianceItem.serialNumber)
        _controlsLiveData.value = mutableListOf()
        homeStateMachine.transition(HomeStateMachine.HomeEvent.ApplianceSelected)
    }

    fun onRefreshClicked(serialNumber: SerialNumber) {
        Log.i("Refreshing appliance controls")
        // Only the Expired state allows a manual refresh, and any other state ignores the click.
        // Its lastUpdated is handed on so that a failed refresh returns to Expired with the same
        // timestamp.
        val state = homeStateMachine.getState()
        if (state is HomeStateMachine.HomeState.Expired) {
            homeStateMachine.transition(HomeStateMachine.HomeEvent.RefreshControls)
            refreshControls(serialNumber, state.lastUpdated)
        }
    }

    /**
     * Cleans up notifications and loads the appliances unless appliances were already loaded
     */
    fun initialLoading() {
        // The value stays null until the first emission, so later calls do not clean up or reload
        // again.
        if (_appliancesLiveData.value == null) {
            deleteOldAndCheckOpenedNotifications()
            loadAppliances()
        }
    }

    fun loadAppliances() {
        Log.i("Loading appliances")
        // The previous stream is disposed so that only one appliance subscription feeds the
        // LiveData.
        appliancesDisposable?.dispose()
        appliancesDisposable = null
        appliancesDisposable = loadAppliancesUseCase.invoke()
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                        onError = {
                            Log.e("Error while loading appliances: $it")
                            homeStateMachine.transition(HomeStateMachine.HomeEvent.ErrorLoadingAppliances)
                        },
                        onNext = { state ->
                            Log.i("Appliance State: $state")
                            if (state != ApplianceState.Loading) {
                                // A Loading emission causes no transition, but it is still posted
                                // below and still triggers the add-button check.
                                if (state is ApplianceState.Loaded) {
                                    // The null check means only the first empty list creates the
                                    // registration event. Later empty lists reuse the existing
                                    // one.
                                    if (state.appliances.isEmpty() && _showRegistrationEvent == null) {
                                        _showRegistrationEvent = Event(true)
                                    }
                                    homeStateMachine.transition(HomeStateMachine.HomeEvent.LoadedAppliances)
                                    selectedAppliance = state.appliances.find { it.isSelected }
                                    // Silent updates are re-subscribed for the newly selected
                                    // serial on every Loaded emission. With no selection the
                                    // filter drops every event.
                                    subscribeToSilentUpdate(selectedAppliance?.serialNumber)
                                } else if (state is ApplianceState.Error) {
                                    homeStateMachine.transition(HomeStateMachine.HomeEvent.ErrorLoadingAppliances)
                                }
                            }
                            _appliancesLiveData.value = state
                            disableAddButtonIfNeeded(state)
                        }
                )
    }

    fun loadApplianceControls(appliance: Appliance) {
        // Onboardable appliances get no controls request. The state moves to NeedOnboard and the
        // tile list is emptied.
        if (appliance.onboardingStatus == OnboardingStatus.ONBOARDABLE) {
            homeStateMachine.transition(HomeStateMachine.HomeEvent.NeedOnboard)
            _controlsLiveData.value = mutableListOf()
        } else {
            loadControls(appliance.serialNumber)
        }
    }

    private fun loadControls(serialNumber: SerialNumber) {
        // A request for this serial is already running. The serial is added when the subscription
        // starts and removed on error or after each emission, and refreshControls checks the same
        // set.
        if (activeRequestsSet.contains(serialNumber.serial)) {
            return
        }
        // Only one controls stream is kept, so loading another appliance drops the previous
        // subscription.
        controlsDisposable?.dispose()
        controlsDisposable = null
        Log.i("Loading appliance controls")
        controlsDisposable = loadApplianceControlsUseCase(serialNumber)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe {
                    activeRequestsSet.add(serialNumber.serial)
                }
                .subscribeBy(
                        onError = {
                            Log.e("Error loading appliance controls, $it")
                            homeStateMachine.transition(HomeStateMachine.HomeEvent.ErrorLoadingControls)
                            activeRequestsSet.remove(serialNumber.serial)
                        },
                        onNext = { state ->
                            Log.d("ControlState: $state")
                            if (state is ApplianceControlState.Loaded) {
                                // Only Tileable controls reach the dashboard. For example, five
                                // controls of which three are Tileable post a list of three.
                                val controls = state.controls.filter { control -> control is Tileable }
                                _controlsLiveData.postValue(controls.toMutableList())
                                val updated = state.lastUpdated
                                // The transition and the expiration timer need both at least one
                                // tile and a timestamp. Otherwise the state stays unchanged even
                                // though the list was posted.
                                if (controls.isNotEmpty() && updated != null) {
                                    homeStateMachine.transition(HomeStateMachine.HomeEvent.LoadedControls(updated))
                                    startExpirationTimer(updated)
                                }
                            } else if (state is ApplianceControlState.Error) {
                                // This is null unless the machine is currently showing controls.
                                val controlsState = homeStateMachine.getState() as? HomeStateMachine.HomeState.Controls
                                val transitionEvent = when {
                                    // When online with controls already shown, a load error marks
                                    // them expired under their old timestamp instead of reporting
                                    // an error. When offline, or in any other state, it becomes
                                    // ErrorLoadingControls.
                                    networkConnection.isConnected() && controlsState != null ->
                                        HomeStateMachine.HomeEvent.ControlsExpired(controlsState.lastUpdated)
                                    else -> HomeStateMachine.HomeEvent.ErrorLoadingControls
                                }
                                homeStateMachine.transition(transitionEvent)
                            }
                            activeRequestsSet.remove(serialNumber.serial)
                        }
                )
    }

    /**
     * The pending tile entry is keyed by the toggle's identifier mapped to a tile type, and it
     * starts as in progress with the requested value.
     */
    fun toggleControl(toggle: ApplianceControl.Toggle, active: Boolean, serial: String?) {
        val updateData = ToggleUpdateData(
                toggleIdentifier = toggle.identifier.toHomeToggleType(),
                pendingActive = active,
                isInProgress = true
        )
        toggleControl(active, ControlRequest.Toggle(active, toggle.endpoint), updateData, serial)
    }

    /**
     * The ice maker counts as a toggle: ON is active, and every other mode is inactive.
     */
    fun toggleControl(toggle: ApplianceControl.IceMaker, mode: IceMakerMode, serial: String?) {
        val updateData = ToggleUpdateData(
                toggleIdentifier = HomeToggleTileType.ICE_MAKER,
                pendingActive = mode == IceMakerMode.ON,
                isInProgress = true
        )
        toggleControl(mode == IceMakerMode.ON, ControlRequest.IceMaker(mode, toggle.endpoint), updateData, serial)
    }

    /**
     * Clears the last error, shows the tile as in progress, and only then checks the serial. A
     * null serial posts an error and returns before any request, and the entry stays marked in
     * progress.
     */
    private fun toggleControl(active: Boolean, controlRequest: ControlRequest, toggleUpdateData: ToggleUpdateData, serial: String?) {
        resetError()
        updateToggles(toggleUpdateData)
        if (serial == null) {
            _errorLiveData.postValue(Throwable("Serial number is null!"))
            return
        }
        // On completion the requested value is confirmed. On error the value is flipped, so a
        // failed attempt to switch on leaves pendingActive false, and the error is posted.
        setApplianceControlsUseCase.set(
                serialNumber = SerialNumber(serial),
                controlRequest = controlRequest
        )
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                        onError = {
                            _errorLiveData.postValue(it)
                            updateToggles(toggleUpdateData.copy(pendingActive = !active, isInProgress = false))
                        },
                        onComplete = {
                            updateToggles(toggleUpdateData.copy(pendingActive = active, isInProgress = false))
                        }
                )
                .addTo(disposeBag)
    }

    /**
     * Returns false when no entry exists for the tile.
     */
    fun isToggleUpdateInProgress(identifier: HomeToggleTileType) = _toggleUpdates[identifier]?.isInProgress ?: false

    /**
     * Returns null when no entry exists, which tells "no pending update" apart from a pending
     * false.
     */
    fun isToggleUpdatePendingActive(identifier: HomeToggleTileType) = _toggleUpdates[identifier]?.pendingActive

    fun resetError() {
        _errorLiveData.postValue(null)
    }

    /**
     * Removes finished entries and keeps in-progress ones. The identifiers are collected into a
     * list first, so the map is not modified while its values are being iterated, and no new value
     * is posted.
     */
    fun toggleUpdateCompleted() {
        _toggleUpdates.values
                .filter { !it.isInProgress }
                .map { it.toggleIdentifier }
                .forEach {
                    _toggleUpdates.remove(it)
                }
    }

    /**
     * Every update is stored and re-emitted. Only finished ones go on to patch the cached
     * controls.
     */
    private fun updateToggles(updateData: ToggleUpdateData) {
        _toggleUpdates[updateData.toggleIdentifier] = updateData
        _toggleUpdatesLiveData.value = _toggleUpdates

        // Patching only after completion makes the cached list hold the confirmed or reverted
        // value, never one that is still in flight.
        if (!updateData.isInProgress) {
            val controls = _controlsLiveData.value ?: return
            val controlIndex = controls.indexOfFirst {
                when (it) {
                    is ApplianceControl.IceMaker -> updateData.toggleIdentifier == HomeToggleTileType.ICE_MAKER
                    is ApplianceControl.Toggle -> updateData.toggleIdentifier == it.identifier.toHomeToggleType()
                    else -> false
                }
            }
            // If no cached control matches the tile, only the map entry changes.
            if (controlIndex < 0) return

            val updateControl = when (val control = controls[controlIndex]) {
                is ApplianceControl.IceMaker ->
                    control.copy(currentMode = if (updateData.pendingActive) IceMakerMode.ON else IceMakerMode.OFF)
                is ApplianceControl.Toggle ->
                    control.copy(active = updateData.pendingActive)
                else -> null
            }
            if (updateControl != null) {
                // The entry is replaced in the existing list without posting a new value to
                // _controlsLiveData.
                controls[controlIndex] = updateControl
            }
        }
    }

    /**
     * Skips the refresh when a request for the serial is running. On completion it only logs and
     * frees the serial, and no transition is made here. On error the state returns to Expired with
     * the given timestamp.
     */
    private fun refreshControls(serialNumber: SerialNumber, lastUpdate: Date) {
        if (activeRequestsSet.contains(serialNumber.serial)) {
            return
        }
        refreshApplianceControlsUseCase(serialNumber)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe {
                    activeRequestsSet.add(serialNumber.serial)
                }
                .subscribeBy(
                        onError = {
                            Log.e("Error while refreshing: $it")
                            homeStateMachine.transition(HomeStateMachine.HomeEvent.ControlsExpired(lastUpdate))
                            activeRequestsSet.remove(serialNumber.serial)
                        },
                        onComplete = {
                            Log.d("Appliance with serial ${serialNumber.serial} refreshed")
                            Log.d("HomeState = ${homeStateMachine.getState()::class.java.simpleName}")
                            activeRequestsSet.remove(serialNumber.serial)
                        }
                )
                .addTo(disposeBag)
    }

    /**
     * Cancels any earlier countdown, then reads the expiration period from remote config. The
     * remaining time is the period minus the age of the data, in whole seconds.
     */
    private fun startExpirationTimer(lastUpdate: Date) {
        timerDisposable?.dispose()
        timerDisposable = null
        remoteConfig
                .getValue<Long>("controlExpiration_minutes")
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe { expirationTimeMinutes ->
                    val timeDifference = TimeUnit.MINUTES.toSeconds(expirationTimeMinutes) - TimeUnit.MILLISECONDS.toSeconds(Date().time - lastUpdate.time)
                    // Only the countdown is kept in timerDisposable, so the next start replaces
                    // it. When it fires, the state moves to Expired carrying the same lastUpdate.
                    timerDisposable = Completable.timer((if (timeDifference <= 0) 0 else timeDifference), TimeUnit.SECONDS, backgroundScheduler)
                            .observeOn(mainScheduler)
                            .subscribe { homeStateMachine.transition(HomeStateMachine.HomeEvent.ControlsExpired(lastUpdate)) }
                }
                .addTo(disposeBag)
    }

    /**
     * Replaces any earlier silent-update subscription. Only events that contain the selected
     * serial pass the filter.
     */
    private fun subscribeToSilentUpdate(selected: SerialNumber?) {
        Log.i("Subscribe to the silent update, selected = $selected")
        silentUpdateDisposable?.dispose()
        silentUpdateDisposable = null
        silentUpdateDisposable = getSilentUpdatesUseCase()
                .filter {
                    selected != null && it.contains(selected)
                }
                .observeOn(mainScheduler)
                .subscribeBy(
                        onNext = {
                            val homeState = homeStateMachine.getState()
                            when {
                                selected == null -> {
                                    Log.d("No selected appliance for refresh!")
                                }
                                homeState is HomeStateMachine.HomeState.NeedOnboard -> {
                                    // No controls were loaded in this state, so load them instead of refreshing
                                    loadControls(selected)
                                }
                                // Controls and Expired refresh with their own timestamp, so a
                                // failure restores Expired with that time. Any other state
                                // refreshes with the current time.
                                homeState is HomeStateMachine.HomeState.Controls -> {
                                    refreshControls(selected, homeState.lastUpdated)
                                }
                                homeState is HomeStateMachine.HomeState.Expired -> {
                                    refreshControls(selected, homeState.lastUpdated)
                                }
                                else -> refreshControls(selected, Date())
                            }
                        },
                        onError = {
                            Log.e(it)
                        }
                )
    }

    /**
     * The maximum comes from remote config. For example, with a maximum of 5, five appliances hide
     * the add button and four show it. States other than Loaded leave the button as it is.
     */
    private fun disableAddButtonIfNeeded(applianceState: ApplianceState) {
        remoteConfig
                .getValue<Int>("maxNumberOfAppliances")
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe { maxAppliances ->
                    if (applianceState is ApplianceState.Loaded) {
                        if (applianceState.appliances.size >= maxAppliances) {
                            addButtonVisible.set(false)
                        } else {
                            addButtonVisible.set(true)
                        }
                    }
                }
                .addTo(disposeBag)
    }

    /**
     * Each value the use case emits is posted to hasNotifications. Errors are only logged.
     */
    private fun deleteOldAndCheckOpenedNotifications() {
        deleteAndCountNotificationsUseCase()
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                        onNext = { _hasNotifications.postValue(it) },
                        onError = { Log.e(it) }
                )
                .addTo(disposeBag)
    }

}
