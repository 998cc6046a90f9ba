/*
 * Keeps appliance controls in a local table and fills it from the remote API. Loads and refreshes
 * fetch a serial's controls, stamp them with the current time and insert them, while
 * getApplianceControls streams the stored row as a state. Setting a control only calls the API and
 * does not touch the local table. A separate path batches serials that need a refresh:
 * addRefreshControlsEvent collects them, and sendRefreshControlsEvent drains the set and publishes
 * it to refreshControlsEvents subscribers.
 */
package com.briratia.hau.smarthome.core.appliances.control.data

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.control.data.local.ApplianceControlsDao
import com.briratia.hau.smarthome.core.appliances.control.data.local.model.ControlEntity
import com.briratia.hau.smarthome.core.appliances.control.data.local.model.extensions.toDomainModel
import com.briratia.hau.smarthome.core.appliances.control.data.remote.ApplianceControlApi
import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ApplianceControlDataModel
import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.extensions.toEntity
import com.briratia.hau.smarthome.core.appliances.control.domain.ApplianceControlRepository
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControlState
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest
import com.briratia.hau.smarthome.core.log.Log

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet

internal class ApplianceControlRepositoryImpl(
    private val controlsDao: ApplianceControlsDao,
    private val controlApi: ApplianceControlApi,
    private val backgroundScheduler: Scheduler
) : ApplianceControlRepository {

    /**
     * Serials waiting for the next refresh event; because it is a set, adding the same serial
     * twice leaves one entry.
     */
    private val refreshControlsCache = CopyOnWriteArraySet<SerialNumber>()
    /**
     * Emits each drained batch; as a PublishSubject, it gives subscribers only the batches sent
     * after they subscribe.
     */
    private val refreshControlsSubject: PublishSubject<Set<SerialNumber>> = PublishSubject.create()

    /**
     * Only the first stored row is used; an empty result becomes Loaded with no controls and a
     * null lastUpdated.
     */
    override fun getApplianceControls(serial: String): Flowable<ApplianceControlState> =
        controlsDao.get(serial)
            .map { it.firstOrNull().entityToState() }

    /**
     * Runs the fetch and insert on backgroundScheduler; refreshApplianceControls does the same
     * work but leaves threading to the caller.
     */
    override fun loadApplianceControls(serialNumber: SerialNumber): Completable =
        controlApi.getApplianceControls(serialNumber.serial)
            .flatMapCompletable { response -> response.storeResponse(serialNumber) }
            .subscribeOn(backgroundScheduler)

    override fun refreshApplianceControls(serialNumber: SerialNumber): Completable =
        controlApi.getApplianceControls(serialNumber.serial)
            .flatMapCompletable { response -> response.storeResponse(serialNumber) }

    override fun setApplianceControl(
        serialNumber: SerialNumber,
        controlRequest: ControlRequest
    ): Completable = controlApi.setApplianceControl(serialNumber.serial, controlRequest.endpoint, controlRequest.toRequestDataModel())

    override fun deleteControls(serialNumber: SerialNumber) = controlsDao.delete(serialNumber.serial)

    override fun addRefreshControlsEvent(serialNumber: SerialNumber) {
        refreshControlsCache.add(serialNumber)
    }

    /**
     * Copies the pending serials, empties the cache, then publishes and returns the copy; with
     * nothing pending it emits and returns an empty set.
     */
    override fun sendRefreshControlsEvent(): Set<SerialNumber> =
        refreshControlsCache.toHashSet().also {
            refreshControlsCache.clear()
            refreshControlsSubject.onNext(it)
            Log.d("SendRefreshControlsEvent for appliances: $it")
        }

    /**
     * LATEST keeps only the newest undelivered batch when a subscriber lags, so earlier batches
     * can be dropped.
     */
    override fun refreshControlsEvents(): Flowable<Set<SerialNumber>> = refreshControlsSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Each stored response is stamped with the time of storing; the DAO's REPLACE strategy
     * overwrites any existing row with the same key.
     */
    private fun List<ApplianceControlDataModel>.storeResponse(serialNumber: SerialNumber) =
        controlsDao.insert(toEntity(serialNumber, Date()))

    /**
     * A null entity maps to an empty Loaded state rather than an error, so the UI always receives
     * a Loaded value.
     */
    private fun ControlEntity?.entityToState(): ApplianceControlState = this?.run {
        ApplianceControlState.Loaded(toDomainModel(), lastUpdated)
    } ?: ApplianceControlState.Loaded(emptyList(), null)
}
