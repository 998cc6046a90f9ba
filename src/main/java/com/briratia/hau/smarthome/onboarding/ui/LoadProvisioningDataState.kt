/*
 * Models the stages of loading provisioning data as a closed set of states, where only a
 * successful load carries the Provisioning result.
 */
package com.briratia.hau.smarthome.onboarding.ui

import com.briratia.hau.smarthome.onboarding.domain.model.Provisioning

sealed class LoadProvisioningDataState {

    object Initial : LoadProvisioningDataState()

    object Loading : LoadProvisioningDataState()

    data class Loaded(
        val provisioning: Provisioning
    ) : LoadProvisioningDataState()

    object Error : LoadProvisioningDataState()
}
