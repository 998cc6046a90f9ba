/*
 * Reads the stored auth state on backgroundScheduler, waits splashDuration milliseconds, then
 * publishes whether the user is authorized into a LiveData on mainScheduler. Any failure publishes
 * false, and each subscription is kept in disposeBag so onCleared cancels checks that are still
 * pending.
 */
package com.briratia.hau.smarthome.splash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

class SplashViewModel(
    private val authStatePreference: Preference<AuthStateWrapper>,
    private val splashDuration: Long,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    /**
     * @return a [LiveData] describing whether the user is currently logged in or not
     */
    fun isUserLoggedIn(): LiveData<Boolean> {
        Log.d("isUserLoggedIn")

        // Each call returns a new LiveData and starts its own check. The value is assigned
        // directly, which LiveData permits only on the main thread. With a splashDuration of 2000,
        // a successful result reaches observers about 2 s after the call.
        return MutableLiveData<Boolean>().apply {
            // get() runs only when exists() is true, so a missing preference yields false, and any
            // exception thrown here ends in onError.
            Single.fromCallable { authStatePreference.exists() && authStatePreference.get().isAuthorized }
                .delay(splashDuration, TimeUnit.MILLISECONDS)
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = {
                        Log.e("Error while retrieving login status: ${it.message}")
                        value = false // If an error occurs then we should force the user to login
                    },
                    onSuccess = {
                        value = it
                    }
                )
                .addTo(disposeBag)
        }
    }

    override fun onCleared() {
        super.onCleared()

        disposeBag.dispose()
    }
}
