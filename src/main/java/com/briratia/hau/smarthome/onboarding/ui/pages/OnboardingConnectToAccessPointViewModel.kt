/*
 * Drives the connect step of onboarding. On creation it subscribes to the Wi-Fi search, checks
 * each batch of scan results for the onboarding SSID, and asks the manager to connect once that
 * SSID appears. It publishes Idle, Connected or Error through LiveData. A 30-second timer starts
 * on the first batch of results and posts Error unless it is cancelled when the network is found.
 * Subscriptions are held in disposeBag and searchTimer, and both are released in onCleared. Each
 * call to connect adds another search subscription to the same bag.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.LocationPermissions
import com.briratia.hau.smarthome.core.network.WifiManagerState
import com.briratia.hau.smarthome.core.network.WifiNetworkManager
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class OnboardingConnectToAccessPointViewModel(
  private val onboardingInfo: OnboardingInfo,
  private val wifiNetworkManager: WifiNetworkManager,
  private val locationPermissions: LocationPermissions,
  private val mainScheduler: Scheduler,
  private val backgroundScheduler: Scheduler
) : ViewModel() {
  private val _state = MutableLiveData<OnboardingConnectionState>(OnboardingConnectionState.Idle)
  val state: LiveData<OnboardingConnectionState> = _state
  private val disposeBag = CompositeDisposable()
  private var searchTimer: Disposable? = null

  init {
    // The search starts as soon as the view model exists, so the screen does not need to call
    // connect for the first attempt.
    connect()
  }

  fun connect() {
    Log.i("Trying to connect to access point")
    disposeBag += wifiNetworkManager.search(locationPermissions)
      .subscribeOn(backgroundScheduler)
      .observeOn(mainScheduler)
      .subscribeBy(
        onNext = {
          Log.d("ScanState: ${it::class.java.simpleName}")
          when (it) {
            is WifiManagerState.WiFiScan.MissingPermission -> {
              setErrorState()
            }
            is WifiManagerState.WiFiScan.Results -> {
              // This runs on every batch of results, but the null guard means only the first batch
              // starts a timer.
              startSearchTimeout()
              val wifiFound = it.networks.any { wifiInfo ->
                wifiInfo.ssid == onboardingInfo.ssid.value
              }
              if (wifiFound) {
                // The timer is cancelled before connecting so a match inside the window cannot
                // later post Error. After this, no timeout guards the connection attempt itself.
                searchTimer?.dispose()
                searchTimer = null
                wifiNetworkManager.connectToAccessPoint(onboardingInfo.ssid.value)
              }
            }
            is WifiManagerState.ConnectionToAccessPoint.Connected -> {
              // postValue can be called from any thread. If several values are posted before the
              // main thread runs, only the last one is delivered.
              _state.postValue(OnboardingConnectionState.Connected)
            }
            is WifiManagerState.ConnectionToAccessPoint.Failed -> {
              wifiNetworkManager.stopScan()
              setErrorState()
            }
            else -> {
              Log.d("${it::class.java.simpleName} is not handled")
            }
          }
        },
        onError = {
          Log.e("Connection failed. ${it.message}")
          setErrorState()
        }
      )
  }

  private fun startSearchTimeout() {
    // For example, if the first results arrive at t=0 and no batch contains the SSID by t=30s,
    // Error is posted.
    if (searchTimer == null) {
      searchTimer = Completable.timer(SEARCH_TIMER, TimeUnit.SECONDS, backgroundScheduler)
        .observeOn(mainScheduler)
        .subscribeBy(
          onComplete = {
            setErrorState()
          },
          onError = {
            setErrorState()
          }
        )
    }
  }

  private fun setErrorState() {
    _state.postValue(OnboardingConnectionState.Error)
  }

  override fun onCleared() {
    super.onCleared()
    disposeBag.dispose()
    // The timer is not in disposeBag, so it has to be disposed separately here.
    searchTimer?.dispose()
  }

  companion object {
    const val SEARCH_TIMER = 30L
  }
}
