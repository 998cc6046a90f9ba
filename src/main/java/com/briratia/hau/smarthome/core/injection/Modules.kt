/*
 * Declares the Koin dependency graphs for the app's core layer: context-backed utilities, plain
 * and encrypted preference stores, remote configuration, the OkHttp/Retrofit building blocks, and
 * the legal repository. Definitions are resolved lazily, so each lambda runs only when something
 * first asks for its type. Qualified definitions are looked up by the exact strings given to
 * named(), and later definitions pull earlier ones through get(). The legal module depends on a
 * Retrofit definition registered in some loaded module.
 */
package com.briratia.hau.smarthome.core.injection

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.briratia.hau.smarthome.core.file.FileHelper
import com.briratia.hau.smarthome.core.legal.data.LegalRepositoryImpl
import com.briratia.hau.smarthome.core.legal.data.remote.LegalApi
import com.briratia.hau.smarthome.core.legal.domain.LegalRepository
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.LocationPermissions
import com.briratia.hau.smarthome.core.network.NetworkConnection
import com.briratia.hau.smarthome.core.network.WifiNetworkManager
import com.briratia.hau.smarthome.core.preferences.data.SecurePreferencesRepository
import com.briratia.hau.smarthome.core.preferences.domain.PreferencesRepository
import com.briratia.hau.smarthome.core.remoteconfig.FirebaseRemoteConfigRepository
import com.briratia.hau.smarthome.core.remoteconfig.RemoteConfigurationRepository
import com.briratia.hau.smarthome.core.sensors.VibrationController
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Types declared with single are created once and shared; WifiNetworkManager and FileHelper are
 * declared with factory, so a new object is built on every get.
 */
@Suppress("unused")
/**
 * 'Fat' module that is consisting of:
 *      - Utility classes like [FileHelper], [NetworkConnection], [LocationPermissions],
 *        [VibrationController]
 *
 *      - Wrapper for SecureStore ([PreferencesRepository])
 *
 *
 * TODO: break down into real 'core' module and 'data layer' module. right now it is :core
 *
 */
val coreModuleDeclaration: ModuleDeclaration = {

    single<NetworkConnection> { NetworkConnection(androidContext()) }

    single<VibrationController> { VibrationController(androidContext()) }

    single<LocationPermissions> { LocationPermissions(androidContext()) }

    factory<WifiNetworkManager> { WifiNetworkManager(androidContext()) }

    /**
     * File utils
     */
    factory { FileHelper(androidContext()) }

    //region preferences
    factory<SharedPreferences>(named("appliances")) {
        // Only reachable with the "appliances" qualifier, because an unqualified SharedPreferences
        // is never declared.
        androidContext().getSharedPreferences("appliances", Context.MODE_PRIVATE)
    }

    factory<EncryptedSharedPreferences>(named("SmartDevicePreferences")) {
        // MasterKeys.getOrCreate reuses the AES256-GCM Keystore key if present. Keys are encrypted
        // with SIV, which is deterministic, so the same key name always maps to the same stored
        // entry. The cast narrows the returned SharedPreferences to the declared type.
        EncryptedSharedPreferences.create(
            "SmartDevicePreferences",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            androidContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }

    /**
     * Provide wrapper class [PreferencesRepository]
     */
    factory<PreferencesRepository> {
        // The qualifier string must match the encrypted definition exactly, or resolution fails at
        // runtime.
        SecurePreferencesRepository(get(named("SmartDevicePreferences")))
    }
    //endregion

}

/**
 * The configuration repository is shared; every networking piece below is a factory, so each get
 * builds a fresh object.
 */
@Suppress("unused")
val coreRemoteDataModuleDeclaration: ModuleDeclaration = {

    /**
     * Implementation of [RemoteConfigurationRepository].
     *
     * Currently backed by [FirebaseRemoteConfigRepository]
     */
    single<RemoteConfigurationRepository> {
        FirebaseRemoteConfigRepository()
    }


    factory<HttpLoggingInterceptor> {
        // Sends each OkHttp log line to the app logger at debug level.
        val logger = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.d(message)
            }
        }
        // BASIC logs only the request line and the response status, size and timing, without
        // headers or bodies.
        HttpLoggingInterceptor(logger).also {
            it.level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    factory<OkHttpClient> {
        // Application interceptors run in the order added, so logging sees each call before
        // Chucker does.
        val loggingInterceptor = get<HttpLoggingInterceptor>()
        OkHttpClient
            .Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(ChuckerInterceptor(androidContext()))
            .let {

                it.build()
            }
    }

    /**
     * Default Retrofit call adapter factory. Currently uses RxJava
     */
    factory<CallAdapter.Factory> {
        // Lets Retrofit service methods return RxJava 2 types.
        RxJava2CallAdapterFactory.create()
    }

    /**
     * Default Retrofit json converter factory.
     */
    factory<Converter.Factory>(named("moshiDefault")) {
        // KotlinJsonAdapterFactory maps Kotlin classes by reflection and respects constructor
        // defaults and nullability.
        @Suppress("EXPERIMENTAL_API_USAGE")
        Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .let {
                MoshiConverterFactory.create(it)
            }
    }

}

val legalCoreModuleDeclaration: ModuleDeclaration = {

    single<LegalApi> {
        // Fails on first resolution unless some loaded module provides a Retrofit instance.
        get<Retrofit>().create(LegalApi::class.java)
    }

    single<LegalRepository> {
        // Receives the shared LegalApi singleton, so the repository and the API are each created
        // once.
        LegalRepositoryImpl(get<LegalApi>())
    }

}
