/*
 * Sends a Firebase messaging token in the background, as a WorkManager job. buildWorkRequest packs
 * the token and a replace flag into the job's input data, and createWork reads them back under the
 * same private keys, so requests should be built through it. The worker passes the current
 * authorization state, the token and the flag to the send use case. A successful send is logged
 * and becomes Result.success(). An error is logged and stays in the Single, so RxWorker reports
 * the work as failed.
 */
package com.briratia.hau.smarthome

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import com.briratia.hau.smarthome.core.notification.domain.usecase.SendFirebaseTokenUseCase
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

class FCMTokenWorker(context: Context, workerParams: WorkerParameters)
    : RxWorker(context, workerParams), KoinComponent {

    private val factory: NotificationsUseCaseFactory by inject()
    private val authStateManager: AuthStateManager by inject()
    /**
     * The factory is asked only once, on first use in createWork, after Koin has supplied it.
     */
    private val sendFirebaseTokenUseCase: SendFirebaseTokenUseCase by lazy {
        factory.createSendFirebaseTokenUseCase()
    }

    override fun createWork(): Single<Result> {
        // If there is no token, the work succeeds without sending anything. A missing replace flag
        // reads as false.
        return inputData.getString(KEY_TOKEN)?.let { token ->
            val isTokenToReplace = inputData.getBoolean(KEY_REPLACE_TOKEN, false)
            sendFirebaseTokenUseCase(authStateManager.isAuthorized(), token, isTokenToReplace)
                .doOnError(Log::e)
                .doOnSuccess { Log.i("FCM token was sent = $it") }
                .map { Result.success() }
        } ?: Single.just(Result.success())
    }

    companion object {

        /**
         * Callers use this as the unique work name, so that only one send is handled at a time.
         */
        const val WORK_NAME = "SendFCMToken"
        private const val KEY_TOKEN = "token"
        private const val KEY_REPLACE_TOKEN = "is_replace"

        fun buildWorkRequest(token: String, isReplace: Boolean): OneTimeWorkRequest {
            val data: Data = workDataOf(KEY_TOKEN to token, KEY_REPLACE_TOKEN to isReplace)
            return OneTimeWorkRequestBuilder<FCMTokenWorker>()
                .setInputData(data)
                .build()
        }
    }
}
