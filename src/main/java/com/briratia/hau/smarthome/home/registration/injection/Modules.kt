/*
 * Koin module wiring the registration data layer: a repository request resolves the API from the
 * shared Retrofit, wraps the appliances DAO in a local data source and combines both.
 */
package com.briratia.hau.smarthome.home.registration.injection

import com.briratia.hau.smarthome.core.appliances.data.local.AppliancesDao
import com.briratia.hau.smarthome.home.registration.data.local.RegistrationLocalDataSource
import com.briratia.hau.smarthome.home.registration.data.remote.RegistrationApi
import com.briratia.hau.smarthome.home.registration.data.repository.RegistrationRepositoryImpl
import com.briratia.hau.smarthome.home.registration.domain.repository.RegistrationRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val registrationDataModule = module {
    factory<RegistrationApi> {
        val retrofit = get<Retrofit>()
        retrofit.create(RegistrationApi::class.java)
    }

    // As a factory, each injection builds a new repository and local data source, so callers share
    // no instance.
    factory<RegistrationRepository> {
        val api = get<RegistrationApi>()
        val appliancesDao = get<AppliancesDao>()
        val registrationLocalDataSource = RegistrationLocalDataSource(appliancesDao)
        RegistrationRepositoryImpl(api, registrationLocalDataSource)
    }
}
