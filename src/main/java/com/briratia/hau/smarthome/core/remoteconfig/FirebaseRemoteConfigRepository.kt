/*
 * Loads Firebase Remote Config once at construction through a chain of async steps: apply
 * settings, then set the bundled defaults, then fetch and activate. Each step continues only on
 * success. Whichever step ends the chain, by failure or by final success, pushes the config
 * instance into a one-item replay subject. getValue waits on that subject, so its Single succeeds
 * only after the chain ends, and it then reads whatever values are active.
 */
package com.briratia.hau.smarthome.core.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.briratia.hau.smarthome.core.R
import com.briratia.hau.smarthome.core.log.Log

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.ReplaySubject

import kotlin.reflect.KClass

class FirebaseRemoteConfigRepository : RemoteConfigurationRepository {

    /**
     * Replays only the latest instance to each new subscriber, so calls made after startup receive
     * it immediately.
     */
    internal val currentConfig = ReplaySubject.create<FirebaseRemoteConfig>(1)

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        setSettings(firebaseConfig, configSettings)
    }

    private fun setSettings(
        firebaseConfig: FirebaseRemoteConfig,
        configSettings: FirebaseRemoteConfigSettings,
    ) {
        // On failure, the defaults and fetch steps are skipped, but the instance is still
        // published so readers are not left waiting.
        firebaseConfig.setConfigSettingsAsync(configSettings).addOnFailureListener { exception ->
            Log.e("setConfigSettings error", exception)
            currentConfig.onNext(firebaseConfig)
        }.addOnSuccessListener {
            Log.i("setConfigSettings success")
            setDefaultValues(firebaseConfig)
        }
    }

    private fun setDefaultValues(firebaseConfig: FirebaseRemoteConfig) {
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnFailureListener { exception ->
            Log.e("setDefaultsValues error", exception)
            currentConfig.onNext(firebaseConfig)
        }
            .addOnSuccessListener {
                Log.i("setDefaultsValues success")
                fetchRemoteData(firebaseConfig)
            }
    }

    private fun fetchRemoteData(firebaseConfig: FirebaseRemoteConfig) {
        firebaseConfig
            .fetchAndActivate()
            .addOnFailureListener { exception ->
                Log.e("fetchAndActivate error", exception)
                currentConfig.onNext(firebaseConfig)
            }
            .addOnSuccessListener {
                Log.i("fetchAndActivate success")
                currentConfig.onNext(firebaseConfig)
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getValue(key: String, ofClass: KClass<T>): Single<T> {
        // Subscribes to the replay subject and takes only the first config. If the config is
        // already cached, onNext runs inside subscribeBy before addTo, and adding to the disposed
        // bag then disposes the subscription at once.
        return Single.create { emitter ->
            val disposeBag = CompositeDisposable()
            currentConfig.subscribeBy (
                onNext = { config ->
                    val value: T? = when (ofClass) {
                        String::class -> config.getString(key)
                        // The value is read as a long and narrowed by toInt, which keeps the low
                        // 32 bits, so 4294967297 becomes 1.
                        Int::class -> config.getLong(key).toInt()
                        Long::class -> config.getLong(key)
                        Boolean::class -> config.getBoolean(key)
                        Double::class -> config.getDouble(key)
                        else -> null
                    } as T?
                    if (value != null) {
                        emitter.onSuccess(value)
                    } else {
                        emitter.onError(RemoteConfigurationErrors.UndefinedType)
                    }
                    disposeBag.dispose()
                },
                onError = {
                    emitter.onError(it)
                    disposeBag.dispose()
                },
            ).addTo(disposeBag)
        }
    }
}
