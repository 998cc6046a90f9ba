/*
 * Sends empty credentials through the provisioning repository as a Completable;
 * ProvisioningUseCaseFactory hands this out as its abort use case.
 */
package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository

import io.reactivex.Completable

class SendEmptyCredentialsUseCase(
    private val provisioningRepository: ProvisioningRepository
) {

    fun execute(): Completable = provisioningRepository.sendEmptyCredentials()
}
