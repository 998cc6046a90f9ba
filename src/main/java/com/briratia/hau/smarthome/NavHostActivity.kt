/*
 * Hosts the navigation layout and starts a token send on every resume. The token comes from the
 * fetch use case and is handed to FCMTokenWorker as unique work. Because the policy is KEEP, a new
 * request is dropped while an earlier one with the same name is still pending or running.
 */
package com.briratia.hau.smarthome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.briratia.hau.smarthome.core.notification.domain.usecase.FetchFirebaseTokenUseCase
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import org.koin.android.ext.android.inject

class NavHostActivity : AppCompatActivity() {

    private val factory: NotificationsUseCaseFactory by inject()
    private val fetchFirebaseTokenUseCase: FetchFirebaseTokenUseCase by lazy {
        factory.createFetchFirebaseTokenUseCase()
    }
    /**
     * WorkManager is looked up again on each access, using the application context rather than the
     * activity.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(applicationContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_navhost)
    }

    override fun onResume() {
        super.onResume()
        sendFCMToken()
    }

    /**
     * onResume uses the default, so only explicit callers ask for the token to be replaced. The
     * lambda receives the fetched token.
     */
    fun sendFCMToken(isReplace: Boolean = false) {
        fetchFirebaseTokenUseCase { token ->
            val request = FCMTokenWorker.buildWorkRequest(token, isReplace)
            workManager.enqueueUniqueWork(FCMTokenWorker.WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}
