/*
 * Koin bindings for login: an encrypted preferences store holds the auth state, AuthStateManager
 * reads and writes it through a named Preference binding, and OAuthLoginManager is built from that
 * manager, the UI mediator, the IO scheduler and the app context. Every binding is a single, so
 * all consumers share one instance of each.
 */
package com.briratia.hau.smarthome.login.injection

import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.briratia.hau.smarthome.core.preferences.Preference
import com.briratia.hau.smarthome.login.data.AuthStateWrapper
import com.briratia.hau.smarthome.login.data.OAuthLoginManager
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import com.briratia.hau.smarthome.login.domain.LoginManager
import com.briratia.hau.smarthome.login.preferences.AuthStatePreference
import com.briratia.hau.smarthome.login.ui.LoginUIMediator
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * PREF_FILENAME names the encrypted preferences file, and KEY_AUTH_PREF is the entry inside it
 * that holds the auth state.
 */
private const val PREF_FILENAME = "auth"
const val KEY_AUTH_PREF = "auth_state"

val loginModule = module {

    // The master key is created once, when the module is built
    val spec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    val mainKeyAlias = MasterKeys.getOrCreate(spec)

    // The qualifier is built from two simple names, giving "PreferenceAuthStateWrapper". The
    // lookup below builds the same string, and the two must stay equal or resolution fails.
    single<com.briratia.hau.smarthome.core.preferences.Preference<AuthStateWrapper>>(
        named(
            Preference::class.simpleName + AuthStateWrapper::class.simpleName
        )
    ) {
        // SIV encrypts keys deterministically, so the same key always finds its entry. GCM
        // encrypts the values.
        val sharedPreferences = EncryptedSharedPreferences.create(
            PREF_FILENAME,
            mainKeyAlias,
            androidContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        AuthStatePreference(KEY_AUTH_PREF, sharedPreferences)
    }
    single {
        val authStatePreference: com.briratia.hau.smarthome.core.preferences.Preference<AuthStateWrapper> =
            get(named(Preference::class.simpleName + AuthStateWrapper::class.simpleName))
        AuthStateManager(authStatePreference)
    }
    single {
        LoginUIMediator()
    }
    // OAuthLoginManager is exposed only as LoginManager and is handed Schedulers.io() as its
    // scheduler.
    single<LoginManager> {
        OAuthLoginManager(
            get<AuthStateManager>(),
            get<LoginUIMediator>(),
            Schedulers.io(),
            androidContext()
        )
    }
}
val loginModules = listOf(loginModule)
