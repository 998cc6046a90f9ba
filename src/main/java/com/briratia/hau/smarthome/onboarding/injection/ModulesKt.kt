/*
 * Builds the onboarding flow's network stack with Koin: one Retrofit client for the provisioning
 * server at the build's API URL and one for the local module address, each on its own tuned
 * OkHttpClient, both feeding a repository and a use-case factory. Each client pairs with its
 * Retrofit under one string qualifier. Koin keys definitions by type plus qualifier, so an
 * OkHttpClient and a Retrofit under the same name do not collide.
 */
package com.briratia.hau.smarthome.onboarding.injection

import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.onboarding.data.remote.ProvisioningApi
import com.briratia.hau.smarthome.onboarding.data.remote.SdbEndpoint
import com.briratia.hau.smarthome.onboarding.data.repository.ProvisioningRepositoryImpl
import com.briratia.hau.smarthome.onboarding.domain.repository.ProvisioningRepository
import com.briratia.hau.smarthome.onboarding.domain.usecase.ProvisioningUseCaseFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Modul de data/rete pentru flow-ul de onboarding */
val onboardingDataModule = module(override = true) {
    // --- ProvisioningApi ---
    factory(named(PROVISIONING_API_FACTORY)) {
        // Copies the "api" client's configuration through newBuilder. A call timeout of 0 removes
        // the overall deadline, which leaves only the 120-second connect and read limits.
        get<OkHttpClient>(named("api")).newBuilder()
            .callTimeout(0, TimeUnit.SECONDS)
            .connectTimeout(PROVISIONING_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(PROVISIONING_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
    // Resolves the OkHttpClient above by the same qualifier. ScalarsConverterFactory is registered
    // first, so String and primitive bodies go to it before the shared "api" converter.
    factory(named(PROVISIONING_API_FACTORY)) {
        Retrofit.Builder()
            .client(get(named(PROVISIONING_API_FACTORY)))
            .baseUrl(BuildConfig.serverType.apiUrl)
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(get<Converter.Factory>(named("api")))
            .build()
    }
    // As a factory, each resolution builds a fresh Retrofit and OkHttpClient.
    factory {
        get<Retrofit>(named(PROVISIONING_API_FACTORY)).create(ProvisioningApi::class.java)
    }

    // --- SdbEndpoint (appliance local 192.168.1.1:8080) ---
    factory(named(SDB_API_FACTORY)) {
        // Starts from the unqualified OkHttpClient rather than the "api" one, with 30-second
        // connect and read limits.
        get<OkHttpClient>().newBuilder()
            .connectTimeout(SDB_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(SDB_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
    factory(named(SDB_API_FACTORY)) {
        Retrofit.Builder()
            .client(get(named(SDB_API_FACTORY)))
            .baseUrl(CM_DOMAIN)
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(get<Converter.Factory>(named("api")))
            .build()
    }
    factory {
        get<Retrofit>(named(SDB_API_FACTORY)).create(SdbEndpoint::class.java)
    }

    // --- ProvisioningRepository ---
    factory<ProvisioningRepository> {
        ProvisioningRepositoryImpl(
            get<ProvisioningApi>(),
            get<SdbEndpoint>(),
        )
    }

    // --- ProvisioningUseCaseFactory ---
    single {
        // A single is created once, so its two dependencies are resolved by constructor parameter
        // type on first use and kept while the Koin context lives.
        ProvisioningUseCaseFactory(
            get(),
            get(),
        )
    }
}

/**
 * Retrofit rejects a base URL whose path does not end in '/'. The module's address is a setting
 * (system property "smarthome.sdbUrl"); runs and tests point it at the module stand-in.
 */
private val CM_DOMAIN get() = System.getProperty("smarthome.sdbUrl", "http://192.168.1.1:8080/")
/**
 * Values are in seconds and are applied to both connect and read timeouts.
 */
private const val SDB_NETWORK_TIMEOUT = 30L
private const val PROVISIONING_NETWORK_TIMEOUT = 120L
private const val PROVISIONING_API_FACTORY = "provisioningApi"
private const val SDB_API_FACTORY = "sdb"
