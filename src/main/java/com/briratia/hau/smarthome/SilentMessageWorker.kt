package com.briratia.hau.smarthome

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.ApplianceControlUseCaseFactory
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.SendSilentUpdateEventUseCase
import com.briratia.hau.smarthome.core.log.Log
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Worker which processes a silent update message in the background,
 * passing [THROTTLING_DELAY_IN_SECONDS] to the update use case.
 * The work is identifiable with the name [WORK_NAME].
 */
class SilentMessageWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams), KoinComponent {

    private val factory: ApplianceControlUseCaseFactory by inject()
    /**
     * Created lazily, so the factory is only resolved from Koin on the first createWork call.
     */
    private val sendSilentUpdateEventUseCase: SendSilentUpdateEventUseCase by lazy {
        factory.createSendSilentUpdateEventUseCase()
    }

    /**
     * A failed update is logged and fails the work. Any success value becomes Result.success().
     */
    override fun createWork(): Single<Result> = sendSilentUpdateEventUseCase(THROTTLING_DELAY_IN_SECONDS)
        .doOnError { Log.e(it) }
        .map { Result.success() }

    companion object {
        const val WORK_NAME = "SilentUpdate"
        /**
         * Passed to the update use case as a value in seconds.
         */
        private const val THROTTLING_DELAY_IN_SECONDS = 3L
    }
}
