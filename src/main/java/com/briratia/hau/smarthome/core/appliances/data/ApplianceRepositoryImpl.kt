/*
 * Appliance repository that joins a remote API with a local data source. Writes go to the API
 * first, and the local store changes only after that call completes. Reads come from the local
 * store. The selected appliance's serial is also kept locally. getAppliancesWithSelected merges
 * the list stream with the selection stream and stores a fallback selection when the current one
 * is empty or no longer in the list.
 */
package com.briratia.hau.smarthome.core.appliances.data

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.ApplianceLocalDataSource
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.extensions.toDomainModel
import com.briratia.hau.smarthome.core.appliances.data.remote.AppliancesApi
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ApplianceResponseDataModel
import com.briratia.hau.smarthome.core.appliances.data.remote.model.ReorderRequestDataModel
import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.briratia.hau.smarthome.core.appliances.domain.model.extensions.toEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.combineLatest

class ApplianceRepositoryImpl(
    private val localDataSource: ApplianceLocalDataSource,
    private val appliancesApi: AppliancesApi
) : ApplianceRepository {

    /**
     * Only a successful API response reaches saveToDatabase. The emitted list is read back from
     * the local store.
     */
    override fun loadAppliances(): Single<List<Appliance>> {
        return appliancesApi.getAppliances()
            .flatMap { saveToDatabase(it) }
    }

    /**
     * Each emission pairs the latest stored list with the latest selected serial. If the selection
     * is missing or stale, setSelectedItem stores the first serial, and that new value arrives
     * later through selectedApplianceStream. With list [A, B] and selection "": A is stored, this
     * pair is dropped, and the next pair (list, "A") passes. With selection "C": A is stored, but
     * this pair still passes with "C", and the pair with "A" follows.
     */
    override fun getAppliancesWithSelected(): Flowable<List<Appliance>> =
        localDataSource.getAppliancesStream().combineLatest(selectedApplianceStream)
            .filter { (entities, selected) -> entities.setSelectedItem(selected) }
            .map { (entities, selected) -> entities.toDomainModel(SerialNumber(selected)) }

    /**
     * Plain list stream with no selection handling.
     */
    override fun getAppliances(): Flowable<List<Appliance>> =
        localDataSource.getAppliancesStream()
            .map { it.toDomainModel() }

    override fun getAppliancesAsSingle(): Single<List<Appliance>> {
        return localDataSource.getAppliances()
            .map { it.toDomainModel() }
    }

    override fun setSelectedAppliance(serialNumber: SerialNumber) {
        localDataSource.setSelectedAppliance(serialNumber)
    }

    override fun getSelectedAppliance(): SerialNumber {
        return localDataSource.getSelectedAppliance()
    }

    override fun getSelectedApplianceObservable(): Observable<SerialNumber> {
        return localDataSource.selectedApplianceObservable
            .map { SerialNumber(it) }
    }

    /**
     * Mapping over a Maybe means an absent appliance completes empty instead of failing.
     */
    override fun getAppliance(serialNumber: SerialNumber): Maybe<Appliance> {
        return localDataSource.getAppliance(serialNumber.serial)
            .map { it.toDomainModel(false) }
    }

    /**
     * andThen subscribes the local delete only after the API call completes, so an API error
     * leaves the local row in place.
     */
    override fun deleteAppliance(serialNumber: SerialNumber): Completable {
        return appliancesApi.deleteAppliance(serialNumber.serial)
            .andThen(localDataSource.deleteAppliance(serialNumber.serial))
    }

    /**
     * Serials missing from serialIds get an index of -1 and sort ahead of every listed one. For
     * serialIds [B, A] and a local list [A, B, C], the indexes are A=1, B=0, C=-1, so the stored
     * order is C, B, A.
     */
    override fun reorderAppliances(serialIds: List<String>): Completable {
        return appliancesApi.reorderAppliances(ReorderRequestDataModel(serialIds))
            .andThen(localDataSource.getAppliances())
            .map { list ->
                list.sortedWith { appliance1, appliance2 ->
                    val index1 = serialIds.indexOf(appliance1.serial)
                    val index2 = serialIds.indexOf(appliance2.serial)
                    index1 - index2
                }
            }
            .flatMapCompletable { reorderedList -> localDataSource.storeAppliances(reorderedList) }
    }

    /**
     * If the appliance is not stored, the Maybe completes empty and no update runs.
     */
    override fun setApplianceOnboarded(serialNumber: SerialNumber): Completable {
        return localDataSource.getAppliance(serialNumber.serial)
            .map { appliance ->
                appliance.copy(onboardingStatus = OnboardingStatus.ONBOARDED)
            }
            .flatMapCompletable {
                localDataSource.updateAppliance(it)
            }
    }

    /**
     * Only the local store is cleared. No API call is made.
     */
    override fun clearAppliances(): Completable {
        return localDataSource.clearAppliances()
    }

    private fun saveToDatabase(response: List<ApplianceResponseDataModel>): Single<List<Appliance>> {
        val appliances = response.toEntity()
        val removePreviousAppliances = localDataSource.clearAppliancesExcept(appliances.map { it.serial })
        val storeAppliances = localDataSource.storeAppliances(appliances)
        val returnStoredAppliances =
            localDataSource.getAppliances().map { it.toDomainModel() }
        // Storing runs before the appliances missing from the response are removed, so the stream never
        // shows an empty household in between. The result is read back from the database, not mapped
        // from the response.
        return storeAppliances.andThen(removePreviousAppliances).andThen(returnStoredAppliances)
    }

    /**
     * Acts as the filter predicate and may also store a fallback selection as a side effect. Any
     * empty list passes unchanged.
     */
    private fun List<ApplianceEntity>.setSelectedItem(selected: String): Boolean {
        val serials = this.map { it.serial }.toSet()

        // If the item list is empty there is nothing to select thus nothing to re-select.
        // If the selected Item is valid therefore contained in the list nothing needs to be re-selected.
        val noReselectNeeded = this.isEmpty() || (selected.isNotEmpty() && serials.contains(selected))

        if (!noReselectNeeded) {
            // first() cannot throw here: an empty list always makes noReselectNeeded true.
            val firstSerial = SerialNumber(this.first().serial)
            localDataSource.setSelectedAppliance(firstSerial)
        }

        // A non-empty list without any selection is held back until a selection is stored.
        return this.isEmpty() || selected.isNotEmpty()
    }

    /**
     * Each access builds a new Flowable. BUFFER keeps every selection change when the combined
     * stream consumes them slowly.
     */
    private val selectedApplianceStream: Flowable<String>
        get() = localDataSource.selectedApplianceObservable.toFlowable(BackpressureStrategy.BUFFER)
}
