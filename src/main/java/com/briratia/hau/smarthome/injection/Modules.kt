/*
 * Wires the app's authenticated REST stack into Koin. The "api" OkHttpClient derives from an
 * unnamed base client and adds token handling. The Retrofit factory combines that client with the
 * Moshi converter. The unnamed OkHttpClient, the CallAdapter.Factory, LoginManager and the auth
 * preference must be registered by other modules.
 */
package com.briratia.hau.smarthome.injection

import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ControlRequestDataModel
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlType
import com.briratia.hau.smarthome.core.network.WifiSecurityAdapter
import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper
import com.briratia.hau.smarthome.login.domain.LoginManager
import com.briratia.hau.smarthome.login.network.AuthorizationInterceptor
import com.briratia.hau.smarthome.login.network.TokenAuthenticator
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

private const val API_NETWORK_TIMEOUT = 30L

val apiDataModule = module {
    single<Authenticator> {
        // The qualifier joins the simple class names, giving "PreferenceAuthStateWrapper", so it
        // must match that preference's registration exactly.
        val preference = get<Preference<AuthStateWrapper>>(named(Preference::class.simpleName + AuthStateWrapper::class.simpleName))
        val loginManager: LoginManager = get()
        TokenAuthenticator(preference, loginManager)
    }

    // Factory scope builds a new client on every resolution, but newBuilder keeps the base
    // client's connection pool and dispatcher.
    factory<OkHttpClient>(named("api")) {
        val preference = get<Preference<AuthStateWrapper>>(named(Preference::class.simpleName + AuthStateWrapper::class.simpleName))
        // The interceptor attaches credentials up front, while the single Authenticator reacts to
        // authentication challenges.
        get<OkHttpClient>()
            .newBuilder()
            .addInterceptor(AuthorizationInterceptor(preference))
            .authenticator(get())
            .callTimeout(API_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(API_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    // Moshi reads the "controlRequest" field to pick a subtype, keyed by ControlType enum names.
    factory<Converter.Factory>(named("api")) {
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(ControlRequestDataModel::class.java, "controlRequest")
                    .withSubtype(ControlRequestDataModel.IceMaker::class.java, ControlType.icemaker.name)
                    .withSubtype(ControlRequestDataModel.Temperature::class.java, ControlType.temperature.name)
                    .withSubtype(ControlRequestDataModel.Toggle::class.java, ControlType.toggle.name)
            )
            .add(WifiSecurityAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .let { MoshiConverterFactory.create(it) }
    }

    factory {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("api")))
            .baseUrl(BuildConfig.serverType.apiUrl)
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(get<Converter.Factory>(named("api")))
            .build()
    }
}

val appModules = listOf(
    apiDataModule
)
