/*
 * Produces a stream of appliance states. It emits Loading first, then Loaded states from the local
 * store while a remote refresh runs alongside. Errors from either source become Error states and
 * do not end the stream.
 */
package com.briratia.hau.smarthome.core.appliances.domain.usecase

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceState
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository

import io.reactivex.Flowable
import io.reactivex.functions.Function

class LoadAppliancesUseCase(
    private val applianceRepository: ApplianceRepository,
    private val notificationRepository: NotificationRepository
) {
    fun invoke(): Flowable<ApplianceState> =
        Flowable.merge(
            localData(),
            remoteData()
        )
            .distinctUntilChanged()
            .startWith(ApplianceState.Loading)

    private fun localData() = applianceRepository.getAppliancesWithSelected()
        .map<ApplianceState> { ApplianceState.Loaded(appliances = it) }
        .onErrorResumeNext(Function { error: Throwable -> errorStream(error) })

    /**
     * This branch emits no state of its own. After the notification cleanup it switches to never,
     * so it never completes and only contributes errors.
     */
    private fun remoteData() = applianceRepository.loadAppliances()
        .flatMapPublisher { appliances ->
            notificationRepository.deleteRemovedApplianceNotifications(appliances)
                .andThen(Flowable.never<ApplianceState>())
        }
        .onErrorResumeNext(Function { error: Throwable -> errorStream(error) })

    /**
     * Emitting the error and then never keeps the merged stream open, so the other branch keeps
     * delivering after a failure.
     */
    private fun errorStream(error: Throwable): Flowable<ApplianceState> =
        Flowable.concat(
            Flowable.just<ApplianceState>(ApplianceState.Error(error = error)),
            Flowable.never()
        )
}
