/*
 * Local store for registration: each method hands straight to AppliancesDao and returns its Rx
 * type as is, so saving an appliance, counting appliances of one type and deleting by serial all
 * run only when the caller subscribes.
 */
package com.briratia.hau.smarthome.home.registration.data.local

import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.appliances.data.local.AppliancesDao
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceEntity
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType
import io.reactivex.Completable
import io.reactivex.Single

class RegistrationLocalDataSource(private val appliancesDao: AppliancesDao) {
  fun storeAppliance(applianceEntity: ApplianceEntity): Completable {
    return appliancesDao.saveAppliances(applianceEntity)
  }

  fun getApplianceCount(type: ApplianceType): Single<Int> {
    return appliancesDao.getApplianceCount(type)
  }

  fun removeAppliance(serial: SerialNumber): Completable {
    // The DAO takes the raw serial string, so the SerialNumber wrapper is unwrapped here.
    return appliancesDao.deleteAppliance(serial.serial)
  }
}
