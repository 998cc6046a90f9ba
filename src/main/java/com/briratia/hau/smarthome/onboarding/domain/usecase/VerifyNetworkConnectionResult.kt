package com.briratia.hau.smarthome.onboarding.domain.usecase

/**
 * These are the two outcomes VerifyConnectedWifiNetworkUseCase emits for the target network.
 */
sealed class VerifyNetworkConnectionResult {
    object Connected : VerifyNetworkConnectionResult()
    object ConnectionFailed : VerifyNetworkConnectionResult()
}
