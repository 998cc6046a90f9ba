/*
 * Declares appliance storage as RxJava types. One-shot reads return Single or Maybe, ongoing
 * streams return Flowable or Observable, and writes return Completable. The selection getter and
 * setter are the exception: they are plain synchronous calls. Appliances are keyed by SerialNumber
 * throughout.
 */
package com.briratia.hau.smarthome.core.appliances.domain

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface ApplianceRepository {
	fun loadAppliances(): Single<List<Appliance>>
	/**
	 * Synchronous read; with nothing selected the serial is empty. The observable variant below
	 * emits the same values.
	 */
	fun getSelectedAppliance(): SerialNumber
	fun getAppliancesAsSingle(): Single<List<Appliance>>
	fun getAppliances(): Flowable<List<Appliance>>
	fun getAppliancesWithSelected(): Flowable<List<Appliance>>
	fun getSelectedApplianceObservable(): Observable<SerialNumber>
	fun setSelectedAppliance(serialNumber: SerialNumber)
	fun setApplianceOnboarded(serialNumber: SerialNumber): Completable
	/**
	 * Takes serials as plain strings, unlike every other method here, which takes SerialNumber.
	 */
	fun reorderAppliances(serialIds: List<String>): Completable
	fun getAppliance(serialNumber: SerialNumber): Maybe<Appliance>
	fun deleteAppliance(serialNumber: SerialNumber): Completable
	fun clearAppliances(): Completable
}
