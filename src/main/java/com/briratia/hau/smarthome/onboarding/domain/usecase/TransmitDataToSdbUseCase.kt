/*
 * Checks Wi-Fi credentials, then packs them with two environment strings and a token into
 * ConnectivityModuleCredentials, which the provisioning repository sends. If the check fails, the
 * result is an error Completable and the repository is never called.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import com.briratia.hau.smarthome.onboarding.domain.model.ConnectivityModuleCredentials
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

import io.reactivex.Completable

import java.util.Locale

class TransmitDataToSdbUseCase(
    private val provisioningRepository: ProvisioningRepository
) {

    private companion object {
        private const val staticEnv = "eu_qaa"
        /**
         * This value is built once from the build's server type. An enum constant named X gives
         * eu_x. Locale.ROOT keeps the lowercasing the same whatever the device locale.
         */
        private val env = "eu_${BuildConfig.serverType.name.lowercase(Locale.ROOT)}"
    }

    fun execute(
        ssid: String,
        password: String?,
        securityType: WifiSecurityType,
        token: String
    ): Completable {
        // Only an open network (NONE) may have a null or blank password. Any other security type
        // with a null, empty or whitespace-only password gives IllegalArgumentException.
        if (securityType != WifiSecurityType.NONE && password.isNullOrBlank()) {
            return Completable.error(IllegalArgumentException("Password must not be empty for this network"))
        }
        val credentials = ConnectivityModuleCredentials(
            ssid,
            password,
            securityType,
            staticEnv,
            env,
            token
        )
        return provisioningRepository.sendCredentials(credentials)
    }
}
