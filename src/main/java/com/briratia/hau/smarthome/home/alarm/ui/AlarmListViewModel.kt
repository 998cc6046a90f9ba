/*
 * Feeds the alarm list screen by combining the stored notifications and the appliance list with a
 * device filter, then posting the results to LiveData. The filter lives in a BehaviorSubject whose
 * empty string means "no filter". filterByDeviceId and clearFilter push new values into that
 * subject, which re-runs both combined streams without a reload. Nothing is posted until
 * loadNotifications subscribes the streams into loadBag. Done actions subscribe into disposeBag,
 * which also owns loadBag and is disposed in onCleared.
 */
package com.briratia.hau.smarthome.home.alarm.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceState
import com.briratia.hau.smarthome.core.appliances.domain.usecase.AppliancesUseCaseFactory
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.notification.domain.model.NotificationItem
import com.briratia.hau.smarthome.core.notification.domain.usecase.NotificationsUseCaseFactory
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class AlarmListViewModel(
    notificationsUseCaseFactory: NotificationsUseCaseFactory,
    appliancesUseCaseFactory: AppliancesUseCaseFactory,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds loadBag and every done-action subscription, so disposing it once in onCleared ends all
     * work this model started.
     */
    private val disposeBag = CompositeDisposable()
    /**
     * The list's subscriptions, held apart so that a recreated view's load replaces them.
     */
    private val loadBag = CompositeDisposable().also { disposeBag.add(it) }
    private val loadNotificationsUseCase = notificationsUseCaseFactory.createLoadNotificationsUseCase()
    private val setNotificationDoneUseCase = notificationsUseCaseFactory.createSetNotificationDoneUseCase()
    private val setAllNotificationsDoneUseCase = notificationsUseCaseFactory.createSetAllNotificationsDoneUseCase()
    private val loadAppliancesUseCase = appliancesUseCaseFactory.createLoadAppliancesUseCase()
    /**
     * Each new subscriber gets the current value at once, so combineLatest can emit as soon as the
     * use case emits, without waiting for a filter change.
     */
    private val filterPublisher: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Builds a new Flowable on every access; LATEST keeps only the newest serial if downstream
     * falls behind.
     */
    private val filterFlowable: Flowable<String>
        get() = filterPublisher.toFlowable(BackpressureStrategy.LATEST)

    private val _notifications = MutableLiveData<List<AlarmItem.ListItem>>()
    val notifications: LiveData<List<AlarmItem.ListItem>> = _notifications

    private val _filter = MutableLiveData<String>("")
    val filter: LiveData<String> = _filter

    private val _hasMultipleAppliances = MutableLiveData(false)
    val hasMultipleAppliances: LiveData<Boolean> = _hasMultipleAppliances

    private val _applianceItems = MutableLiveData<List<ApplianceItem>>()
    val applianceItems: LiveData<List<ApplianceItem>> = _applianceItems

    /**
     * Clearing loadBag first means a repeated call swaps in fresh subscriptions instead of
     * stacking duplicate streams that would each post to the same LiveData.
     */
    fun loadNotifications(context: Context) {
        loadBag.clear()
        setupFilter()
        setupAppliances()
        setupNotifications(context)
    }

    private fun setupFilter() {
        filterPublisher
            .subscribeBy(onNext = { _filter.postValue(it) })
            .addTo(loadBag)
    }

    /**
     * The filter is a device id: with "A1" only notifications whose deviceId is "A1" pass, and
     * with "" the whole list passes. The context supplies the title and description strings for
     * every item on each emission.
     */
    private fun setupNotifications(context: Context) {
        Flowable.combineLatest(
            loadNotificationsUseCase.invoke(),
            filterFlowable,
            BiFunction<List<NotificationItem>, String, List<NotificationItem>> { notificationList, deviceId ->
                if (deviceId.isEmpty()) notificationList
                else notificationList.filter { it.notification.deviceId == deviceId }
            })
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { Log.e(it) },
                onNext = { filteredList ->
                    val noFilterApplied = filterPublisher.value == null || filterPublisher.value.isNullOrEmpty()
                    _notifications.postValue(filteredList
                        .map { notificationItem ->
                            AlarmItem.create(
                                notificationItem,
                                context.resources.getString(R.string.notification_center_alarm_door_title),
                                context.resources.getString(R.string.notification_center_alarm_door_description),
                                noFilterApplied)
                        })
                })
            .addTo(loadBag)
    }

    private fun setupAppliances() {
        Flowable.combineLatest(
            loadAppliancesUseCase.invoke(),
            filterFlowable,
            BiFunction<ApplianceState, String, List<ApplianceItem>> { applianceState, deviceId ->
                if (applianceState is ApplianceState.Loaded) {
                    // This is posted from inside the combiner, which runs off the main thread,
                    // hence postValue rather than setValue.
                    val hasMultipleAppliances = (applianceState.appliances.size > 1)
                    _hasMultipleAppliances.postValue(hasMultipleAppliances)
                    applianceState.appliances.map {
                        // With one appliance it is always selected. With two or more, only the
                        // appliance whose serial equals the filter is selected, so an empty filter
                        // selects none.
                        val itemSelected = (!hasMultipleAppliances) || (deviceId == it.serialNumber.serial)
                        ApplianceItem(it.serialNumber, it.nickname, itemSelected)
                    }
                } else {
                    // Any state other than Loaded yields an empty list, which clears the
                    // appliances shown.
                    listOf()
                }
            })
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { Log.e(it) },
                onNext = { items -> _applianceItems.postValue(items) })
            .addTo(loadBag)
    }

    /**
     * The result is not returned; errors are only logged. The subscription goes to disposeBag, so
     * a later loadNotifications call does not cancel it.
     */
    fun setItemDone(entityId: Int) {
        setNotificationDoneUseCase
            .set(entityId)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(onError = { Log.e(it) })
            .addTo(disposeBag)
    }

    /**
     * Same pattern as setItemDone, but for a batch of ids in one use-case call.
     */
    fun clearNotifications(entityIds: List<Int>) {
        setAllNotificationsDoneUseCase
            .invoke(entityIds)
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(onError = { Log.e(it) })
            .addTo(disposeBag)
    }

    /**
     * Re-filters both the notification list and the appliance selection through the combined
     * streams.
     */
    fun filterByDeviceId(serial: String) {
        filterPublisher.onNext(serial)
    }

    fun clearFilter() {
        filterPublisher.onNext("")
    }

    /**
     * Disposing disposeBag also disposes loadBag, since loadBag was added to it.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d("onCleared")
        disposeBag.dispose()
    }
}
