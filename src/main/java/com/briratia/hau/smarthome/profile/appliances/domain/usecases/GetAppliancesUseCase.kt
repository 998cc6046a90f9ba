/*
 * A use case that passes the repository's appliance list straight through as a Flowable, with no
 * mapping, filtering or error handling of its own.
 */
package com.briratia.hau.smarthome.profile.appliances.domain.usecases

import com.briratia.hau.smarthome.core.appliances.domain.ApplianceRepository
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance

import io.reactivex.Flowable

class GetAppliancesUseCase(
    private val applianceRepository: ApplianceRepository
) {

    /**
     * Load stored list of [Appliance]s.
     *
     * @return list of [Appliance]s
     */
    fun execute(): Flowable<List<Appliance>> {
        return applianceRepository.getAppliances()
    }
}
