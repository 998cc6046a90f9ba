/*
 * Drives sign-in and logout for the login screen. Sign-in authenticates and then prefetches
 * appliances, reporting progress through a fresh LiveData per call while toggling a bound button
 * flag. All subscriptions share one CompositeDisposable, which onCleared disposes after clearing
 * the UI mediator.
 */
package com.briratia.hau.smarthome.splash.login.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.login.domain.LoginErrors
import com.briratia.hau.smarthome.login.domain.LoginManager
import com.briratia.hau.smarthome.login.ui.LoginUIMediator
import com.briratia.hau.smarthome.splash.login.domain.PrefetchAppliancesUseCase
import com.briratia.hau.smarthome.splash.login.domain.usecase.LogoutUseCase
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class LoginViewModel(
    private val prefetchAppliancesUseCase: PrefetchAppliancesUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val loginManager: LoginManager,
    private val loginUIMediator: LoginUIMediator,
    private val mainThreadScheduler: Scheduler,
    private val backgroundScheduler: Scheduler
) :
    ViewModel() {

    private val disposeBag = CompositeDisposable()

    /**
     * Switched off when sign-in starts and back on only after a failure, so it stays off after a
     * success.
     */
    val signInButtonEnabled = ObservableField(true)

    internal fun signIn(): LiveData<LoginUiModel> {
        Log.i("Sign-in")
        signInButtonEnabled.set(false)
        val loginLiveData = MutableLiveData<LoginUiModel>()
        // postValue keeps only the latest pending value. If the outcome is posted before
        // InProgress reaches the main thread, an observer may see only the outcome.
        loginLiveData.postValue(LoginUiModel.InProgress)

        // Login
        loginManager.authenticate()
            .subscribeOn(backgroundScheduler)
            // Fetch all appliances
            .andThen(prefetchAppliancesUseCase())
            .observeOn(mainThreadScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Error! $it")
                    loginLiveData.postValue(LoginUiModel.Error(if (it is LoginErrors) it else LoginErrors.Unknown(it)))
                    signInButtonEnabled.set(true)
                },
                onComplete = {
                    Log.d("Login success.")
                    loginLiveData.postValue(LoginUiModel.Success)
                }
            ).addTo(disposeBag)

        return loginLiveData
    }

    internal fun logout() {
        Log.i("Initiating logout")
        logoutUseCase.logout()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .subscribeBy(
                onError = {
                    Log.e("Error logging out: $it")
                },
                onComplete = {
                    Log.d("Logout success")
                }
            ).addTo(disposeBag)
    }

    override fun onCleared() {
        super.onCleared()

        Log.d("onCleared")

        loginUIMediator.clear()
        // Disposing cancels any sign-in or logout still running, so that call's LiveData never
        // gets a final value.
        disposeBag.dispose()
    }
}
