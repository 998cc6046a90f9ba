/*
 * Runs a device onboarding flow: it finds and joins the device's own Wi-Fi access point, fetches
 * the networks the device can see, sends the chosen credentials to it and checks the provisioning
 * status. User actions and async results become events on OnboardingStateMachine. A handler
 * registered at init posts each new state to stateLiveData, and it drops the access-point link on
 * abort or when an error leaves FetchWifi or SendCredentials. Rx work subscribes on
 * backgroundScheduler and is handled on mainScheduler, held in disposeBag so restart and onCleared
 * can cancel it. connect should run first, since it stores the provisioning data that the send and
 * status steps need.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.LocationPermissions
import com.briratia.hau.smarthome.core.network.NetworkConnection
import com.briratia.hau.smarthome.core.network.WifiManagerState
import com.briratia.hau.smarthome.core.network.WifiNetwork
import com.briratia.hau.smarthome.core.network.WifiNetworkManager
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import com.briratia.hau.smarthome.core.reactive.TimeScheduler
import com.briratia.hau.smarthome.core.statemachine.StateTransitionHandler
import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningDataUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningStatusUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetProvisioningWifiUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.ProvisioningUseCaseFactory
import com.briratia.hau.smarthome.onboarding.domain.usecase.SendEmptyCredentialsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.TransmitDataToSdbUseCase
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * serial is used twice: as the SerialNumber for the provisioning token request and status check,
 * and to build the access-point SSID.
 */
class OnboardingViewModel(
    private val serial: String,
    private val stateMachine: OnboardingStateMachine,
    private val wifiNetworkManager: WifiNetworkManager,
    private val locationPermissions: LocationPermissions,
    private val networkConnection: NetworkConnection,
    provisioningUseCaseFactory: ProvisioningUseCaseFactory,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) : ViewModel() {

    /**
     * Each use case is created once per view model by the factory and reused for every retry.
     */
    private val provisioningTokenUseCase: GetProvisioningDataUseCase = provisioningUseCaseFactory.createGetProvisioningTokenUseCase()
    private val provisioningWifiUseCase: GetProvisioningWifiUseCase = provisioningUseCaseFactory.createGetProvisioningWifiUseCase()
    private val provisioningStatusUseCase: GetProvisioningStatusUseCase = provisioningUseCaseFactory.createGetProvisioningStatusUseCase()
    private val provisioningSendCredentialsUseCase: TransmitDataToSdbUseCase = provisioningUseCaseFactory.createTransmitDataToSdbUseCase()
    private val provisioningAbortUseCase: SendEmptyCredentialsUseCase = provisioningUseCaseFactory.createAbortProvisioningUseCase()

    /**
     * Holds every Rx subscription made here. restart calls clear, which cancels them but still
     * accepts new ones; onCleared calls dispose, after which the bag accepts no more.
     */
    private val disposeBag = CompositeDisposable()
    private val _stateLiveData = MutableLiveData<OnboardingStateMachine.State>()
    private val _networkListLiveData = MutableLiveData<List<WifiNetwork>>()

    /**
     * The serial is inserted into the SSID pattern, so serial "123" gives "LH_123"; connect and
     * verifyIfConnected compare scanned and joined networks against this exact value.
     */
    val ssid: String = String.format(SSID, serial)

    /**
     * Set true only in verifyIfConnected and reset to false at the start of connect; the
     * transition handler and onCleared read it to decide whether to disconnect from the access
     * point.
     */
    private val connected = AtomicBoolean(false)

    /**
     * Non-null only while a search timeout is pending; startSearchTimeout arms a new timer only
     * when this is null.
     */
    private var searchTimer: Disposable? = null
    /**
     * Filled only when sending credentials fails, in the order ssid, password, security, which
     * retrySendCredentials reads back by index.
     */
    private var credentials: List<Any>? = null
    /**
     * Set by connect or setOnboardingProvisioningData; while null, sendNetworkDetails and
     * checkOnboardingStatus go straight to Error.
     */
    private var provisioning: Provisioning? = null

    private val stateTransitionHandler =
        object : StateTransitionHandler<OnboardingStateMachine.State, OnboardingStateMachine.Event> {
            override fun onStateTransition(
                fromState: OnboardingStateMachine.State,
                toState: OnboardingStateMachine.State,
                event: OnboardingStateMachine.Event
            ) {
                Log.d("toState: ${toState.javaClass.simpleName}, connected: $connected")

                // Entering Aborted drops the link whatever event caused it; otherwise only an
                // Error event is considered.
                if (toState == OnboardingStateMachine.State.Aborted && connected.get()) {
                    wifiNetworkManager.disconnectFromAccessPoint()
                } else if (event == OnboardingStateMachine.Event.Error && connected.get()) {
                    // Only errors leaving FetchWifi or SendCredentials disconnect; an error from
                    // any other state, such as the status check, keeps the phone on the access
                    // point.
                    when (fromState) {
                        OnboardingStateMachine.State.FetchWifi -> {
                            wifiNetworkManager.disconnectFromAccessPoint()
                        }
                        OnboardingStateMachine.State.SendCredentials -> {
                            wifiNetworkManager.disconnectFromAccessPoint()
                        }
                        else -> Log.d("Keep the current connection")
                    }
                }

                // postValue lets the handler run from any thread, but the value is set later on
                // the main thread, so reading stateLiveData.value right after a transition may
                // still show the previous state.
                _stateLiveData.postValue(toState)
            }
        }

    init {
        Log.d("Init with serial: $serial")
        // Without this registration no transition reaches stateLiveData and the disconnect rules
        // above never run.
        stateMachine.addConsumer(stateTransitionHandler)
    }

    val stateLiveData: LiveData<OnboardingStateMachine.State>
        get() = _stateLiveData

    val networkListLiveData: LiveData<List<WifiNetwork>>
        get() = _networkListLiveData

    /**
     * Subscriptions are disposed before disconnecting so no pending callback can fire a transition
     * after teardown.
     */
    override fun onCleared() {
        super.onCleared()
        disposeBag.dispose()
        searchTimer?.dispose()
        verifyConnectionDisposable.dispose()
        if (connected.get()) {
            wifiNetworkManager.disconnectFromAccessPoint()
        }
    }

    fun hasPermissions(): Boolean = locationPermissions.isGranted()

    fun getMissingPermissions(): List<String> = locationPermissions.missing()

    fun onUserSwipeNext() {
        Log.i("User swiped next")
        stateMachine.transition(OnboardingStateMachine.Event.Next)
    }

    fun onUserSwipePrevious() {
        Log.i("User swiped previous")
        stateMachine.transition(OnboardingStateMachine.Event.Previous)
    }

    fun connect() {
        Log.i("Trying to connect to access point")

        // Cleared so that a retried attempt starts as not connected until verifyIfConnected
        // confirms the join again.
        connected.set(false)

        // From an Error page the machine first gets RetryConnection, so it leaves the error state
        // before the new attempt reports its own events.
        if (stateLiveData.value is OnboardingStateMachine.State.Error) {
            stateMachine.transition(OnboardingStateMachine.Event.RetryConnection)
        }

        // The token request is a single result; flatMapObservable stores it and then switches to
        // the scan stream, whose scan and connection states drive the onNext branches below.
        provisioningTokenUseCase
            .execute(SerialNumber(serial))
            .flatMapObservable {
                Log.d("Received provisioning data: $it")
                provisioning = it
                wifiNetworkManager.search(locationPermissions)
            }
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Connection failed. ${it.message}")
                    stateMachine.transition(OnboardingStateMachine.Event.Error)
                },
                onNext = {
                    Log.d("ScanState: ${it.javaClass.simpleName}")

                    when (it) {
                        is WifiManagerState.WiFiScan.MissingPermission -> stateMachine.transition(
                            OnboardingStateMachine.Event.ConnectionFailed
                        )
                        is WifiManagerState.WiFiScan.Results -> {
                            // Armed on the first scan result only; later results leave the same
                            // timer running, so if the SSID has not appeared within SEARCH_TIMER
                            // (30 s) the search ends with ConnectionFailed.
                            startSearchTimeout()
                            // Once the SSID shows up, the timeout is cancelled and cleared before
                            // joining, so it cannot fail an attempt that is already connecting.
                            if (it.networks.any { network -> network.ssid == ssid }) {
                                searchTimer?.dispose()
                                searchTimer = null
                                wifiNetworkManager.connectToAccessPoint(ssid)
                            }
                        }
                        is WifiManagerState.ConnectionToAccessPoint.Connected -> {
                            // A Connected state from the manager is not trusted alone;
                            // verifyIfConnected polls until the joined network really is this
                            // SSID.
                            verifyIfConnected()
                        }
                        is WifiManagerState.ConnectionToAccessPoint.Failed -> {
                            // The scan is stopped before reporting failure so no further scan
                            // results re-arm the search timeout.
                            wifiNetworkManager.stopScan()
                            stateMachine.transition(OnboardingStateMachine.Event.ConnectionFailed)
                        }
                        else -> {}
                    }
                }
            )
            .addTo(disposeBag)
    }

    fun onPermissionDenied() {
        stateMachine.transition(OnboardingStateMachine.Event.ConnectionFailed)
    }

    fun onPermissionDialogDenied() {
        stateMachine.transition(OnboardingStateMachine.Event.PermissionsDialogDenied)
    }

    fun onPermissionDialogAllowed() {
        stateMachine.transition(OnboardingStateMachine.Event.PermissionsDialogAllowed)
    }

    fun onManualConnect() {
        stateMachine.transition(OnboardingStateMachine.Event.StartWifiFetch)
    }

    /**
     * Asks the device for the networks it can see; the list is published before WifiFetched so the
     * next page already has it.
     */
    fun fetchWifiNetworks() {
        Log.i("Fetch wifi networks")

        provisioningWifiUseCase
            .execute()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    stateMachine.transition(OnboardingStateMachine.Event.Error)
                    Log.e("Failed to get networks: $it")
                },
                onNext = {
                    Log.d("Got network list: $it")
                    _networkListLiveData.value = it
                    stateMachine.transition(OnboardingStateMachine.Event.WifiFetched)
                }
            )
            .addTo(disposeBag)
    }

    /**
     * Fires Next twice: once now to move to the sending page, and once more when the device
     * confirms the credentials.
     */
    fun sendNetworkDetails(ssid: String, password: String, security: WifiSecurityType) {
        Log.i("Sending network details to connectivity module")

        // This transition happens even when provisioning is null; the Error below then follows it.
        stateMachine.transition(OnboardingStateMachine.Event.Next)

        provisioning?.let {
            // The device authorises the credentials with the short-term token from the
            // provisioning data fetched in connect.
            provisioningSendCredentialsUseCase.execute(ssid, password, security, it.shortTermToken)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = {
                        Log.e("error: $it")
                        stateMachine.transition(OnboardingStateMachine.Event.Error)

                        credentials = listOf(ssid, password, security)
                    },
                    onComplete = {
                        Log.d("Credentials sent")
                        stateMachine.transition(OnboardingStateMachine.Event.Next)
                    }
                )
                .addTo(disposeBag)
        } ?: kotlin.run {
            // With no provisioning data there is no token to send, so the flow goes to Error
            // without contacting the device.
            stateMachine.transition(OnboardingStateMachine.Event.Error)
        }
    }

    /**
     * In an Error state this only emits Reconnect; otherwise it leaves the access point and waits
     * for the phone's regular connectivity to return.
     */
    fun reconnect() {
        Log.i("Reconnecting to wifi")

        if (stateLiveData.value is OnboardingStateMachine.State.Error) {
            Log.d("Retrying")
            stateMachine.transition(OnboardingStateMachine.Event.Reconnect)
        } else {
            // Each connectivity value is delayed by CHECK_CONNECTIVITY_DELAY (15 s) and only true
            // passes; if none passes within CONNECT_TIMER (120 s) timeout raises Error. Example:
            // connectivity back at 10 s reaches the filter at 25 s, and take(1) then completes
            // after one Next.
            networkConnection
                .connectionState
                .delay(CHECK_CONNECTIVITY_DELAY, TimeUnit.SECONDS, TimeScheduler.time(TIME_SCHEDULER))
                .filter { it }
                .timeout(CONNECT_TIMER, TimeUnit.SECONDS, TimeScheduler.time(TIME_SCHEDULER))
                .doOnSubscribe { wifiNetworkManager.disconnectFromAccessPoint() }
                .observeOn(mainScheduler)
                .take(1)
                .subscribeBy(
                    onError = {
                        Log.e("Timeout waiting for connection, ${it.message}")
                        stateMachine.transition(OnboardingStateMachine.Event.Error)
                    },
                    onNext = {
                        Log.d("hasConnection $it")

                        if (it) {
                            // Runs at most once because take(1) ends the stream after the first
                            // true value.
                            stateMachine.transition(OnboardingStateMachine.Event.Next)
                        }
                    }
                )
                .addTo(disposeBag)
        }
    }

    /**
     * Asks whether the device finished provisioning with this provisioningId; the reply is held
     * for CHECK_STATUS_DELAY (5 s), then true gives Finish and false gives Error.
     */
    fun checkOnboardingStatus() {
        Log.i("Checking onboarding status")

        provisioning?.let { provisioning ->
            provisioningStatusUseCase
                .invoke(SerialNumber(serial), provisioning.provisioningId)
                .subscribeOn(backgroundScheduler)
                .delay(CHECK_STATUS_DELAY, TimeUnit.SECONDS)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = {
                        Log.e("Unexpected error: $it")
                        stateMachine.transition(OnboardingStateMachine.Event.Error)
                    },
                    onSuccess = {
                        stateMachine.transition(
                            if (it)
                                OnboardingStateMachine.Event.Finish
                            else OnboardingStateMachine.Event.Error
                        )
                    }
                )
                .addTo(disposeBag)
        } ?: kotlin.run {
            // Without provisioning data there is no provisioningId to query, so the check fails at
            // once.
            stateMachine.transition(OnboardingStateMachine.Event.Error)
        }
    }

    /**
     * Scanning stops first so the search flow cannot post new events during the abort.
     */
    fun abort() {
        Log.i("Aborting onboarding")

        wifiNetworkManager.stopScan()

        // From an Error state the machine aborts at once; otherwise the device is asked to abort
        // first, and both success and failure end in Abort, so the user can always leave.
        if (stateLiveData.value is OnboardingStateMachine.State.Error) {
            stateMachine.transition(OnboardingStateMachine.Event.Abort)
        } else {
            provisioningAbortUseCase
                .execute()
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = {
                        Log.e("Failed to reset the SDB")
                        stateMachine.transition(OnboardingStateMachine.Event.Abort)
                    },
                    onComplete = {
                        Log.d("SDB aborted successfully")
                        stateMachine.transition(OnboardingStateMachine.Event.Abort)
                    }
                )
                .addTo(disposeBag)
        }
    }

    /**
     * clear cancels pending work in the bag, including connection polling; searchTimer is not in
     * the bag, so it is disposed separately and reset to null so a new search can arm it.
     */
    fun restart() {
        Log.i("Restarting onboarding")
        disposeBag.clear()
        searchTimer?.dispose()
        searchTimer = null
        _networkListLiveData.value = emptyList()
        stateMachine.transition(OnboardingStateMachine.Event.Restart)
    }

    /**
     * as? yields null for a missing or mistyped entry, and credentials is null unless a send
     * failed, so the retry only proceeds with all three values present.
     */
    fun retrySendCredentials() {
        val ssid = credentials?.get(0) as? String
        val password = credentials?.get(1) as? String
        val security = credentials?.get(2) as? WifiSecurityType

        if (ssid != null && password != null && security != null) {
            // RetrySendCredentials leaves the error state before sendNetworkDetails fires its own
            // Next events.
            stateMachine.transition(OnboardingStateMachine.Event.RetrySendCredentials)
            sendNetworkDetails(ssid, password, security)
        } else {
            Log.e("There is no saved credentials for retrying!")
        }
    }

    /**
     * For a user who joined the access point by hand; the polling then confirms the SSID as after
     * an automatic join.
     */
    fun verifyManualConnection() {
        stateMachine.transition(OnboardingStateMachine.Event.VerifyManualConnection)
        verifyIfConnected()
    }

    /**
     * Holds the current polling subscription so a new verifyIfConnected call can cancel the
     * previous one before starting again.
     */
    private var verifyConnectionDisposable: Disposable = Disposables.empty()

    private fun verifyIfConnected() {
        Log.i("Verifying if connected")
        // Without location permissions the joined network's name is not checked, so the access
        // point is assumed joined and marked connected.
        if (!hasPermissions()) {
            Log.d("Permissions were denied, we suppose AP was connected via settings")
            connected.set(true)
            stateMachine.transition(OnboardingStateMachine.Event.Connected)
            return
        }

        if (!verifyConnectionDisposable.isDisposed) {
            verifyConnectionDisposable.dispose()
        }

        // Emits 1 to 120 once a second starting immediately, so value n arrives about n-1 s in.
        // Values up to 15 are skipped as a grace period, and all values are skipped once
        // connected. Example: joining at 20 s gives Connected on value 21; never joining gives
        // ConnectionFailed on value 120.
        verifyConnectionDisposable = Observable
            .intervalRange(1, CONNECT_TIMER, 0, 1,
                TimeUnit.SECONDS,
                TimeScheduler.time(TIME_SCHEDULER))
            .observeOn(mainScheduler)
            .doOnEach { }
            .filter { timer -> timer > CHECK_CONNECTIVITY_DELAY }
            .filter { connected.get().not() }
            .subscribe { timer ->
                if (timer == CONNECT_TIMER &&
                    wifiNetworkManager.getConnectedNetwork() != ssid) {
                    stateMachine.transition(OnboardingStateMachine.Event.ConnectionFailed)
                } else if (wifiNetworkManager.getConnectedNetwork() == ssid) {
                    Log.d("Connection established: ${wifiNetworkManager.getConnectedNetwork()}")
                    connected.set(true)
                    stateMachine.transition(OnboardingStateMachine.Event.Connected)
                }
            }.addTo(disposeBag)
    }

    /**
     * Lets provisioning be set without running connect, so the send and status steps have data to
     * use.
     */
    internal fun setOnboardingProvisioningData(data: Provisioning) {
        provisioning = data
    }

    /**
     * Does nothing while a timer is pending, so repeated scan results cannot restart the
     * countdown; the callback clears the field so a later search can arm a new timer.
     */
    private fun startSearchTimeout() {
        if (searchTimer == null) {
            searchTimer = Completable
                .timer(SEARCH_TIMER, TimeUnit.SECONDS, backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    searchTimer = null
                    stateMachine.transition(OnboardingStateMachine.Event.ConnectionFailed)
                }
        }
    }

    companion object {
        private const val SSID = "LH_%s"

        /**
         * All times here are in seconds; this value is both the reconnect delay and the grace
         * period before connection polling.
         */
        const val CHECK_CONNECTIVITY_DELAY = 15L
        /**
         * Bounds both the reconnect timeout and the number of polling ticks in verifyIfConnected.
         */
        const val CONNECT_TIMER = 120L
        const val SEARCH_TIMER = 30L
        const val CHECK_STATUS_DELAY = 5L

        const val TIME_SCHEDULER = "onboarding"
    }
}
