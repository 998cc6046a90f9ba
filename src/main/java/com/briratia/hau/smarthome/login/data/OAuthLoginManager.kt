/*
 * Runs an OAuth authorization-code login with PKCE, an end-session logout and a token refresh
 * through the AppAuth library, and exposes each one as an RxJava Completable or Single. Login and
 * logout each fetch the issuer's discovery configuration, build an authorization request with a
 * fresh code verifier, challenge and random state, and hand the intent to the UI mediator to
 * launch an activity for result. The result callback goes to handleAuth or handleLogout, which
 * settle the emitter. A successful login then exchanges the code for tokens with client-secret
 * basic authentication. The disposeBag is shared state: a successful login disposes it, which
 * blocks further logins until logout replaces it.
 */
package com.briratia.hau.smarthome.login.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.util.Base64
import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.login.SecuritySettings
import com.briratia.hau.smarthome.login.domain.AuthStateManager
import com.briratia.hau.smarthome.login.domain.LoginErrors
import com.briratia.hau.smarthome.login.domain.LoginManager
import com.briratia.hau.smarthome.login.ui.LoginUIMediator
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.koin.core.KoinComponent
import java.security.SecureRandom

class OAuthLoginManager(private val authStateManager: AuthStateManager,
                        private val loginUIMediator: LoginUIMediator,
                        private val backgroundScheduler: Scheduler,
                        private val context: Context
) : LoginManager, KoinComponent {

    /**
     * Login and logout create a new instance each time they are subscribed, while refresh creates
     * one only if none exists yet. performTokenRequest uses whichever instance was set last.
     */
    private lateinit var authService: CustomAuthorizationService
    /**
     * Holds the configuration from the last successful discovery fetch, so refresh can skip a
     * network round trip.
     */
    private lateinit var serverConfig: AuthorizationServiceConfiguration
    /**
     * Holds the login and logout subscriptions. Its disposed flag also marks a completed login,
     * which is why this is a var that logout can replace.
     */
    private var disposeBag = CompositeDisposable()

    override fun authenticate(): Completable {
        return login()
    }
    private fun retrieveServerConfiguration(): Single<AuthorizationServiceConfiguration> {
        // Wraps AppAuth's callback in a Single, so the fetch starts again on every subscription.
        return Single.create { single ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                    Uri.parse(BuildConfig.serverType.loginUrl),
                    AuthorizationServiceConfiguration.RetrieveConfigurationCallback { serviceConfiguration, ex ->
                        when {
                            // An exception wins over a configuration. When both are null the
                            // Single fails with UnreachableServer.
                            ex != null -> {
                                Log.e("Failed to fetch login server configuration")
                                single.tryOnError(ex)
                            }
                            serviceConfiguration != null -> {
                                Log.d("Fetched config from issuer")
                                single.onSuccess(serviceConfiguration)
                            }
                            else -> {
                                single.tryOnError(LoginErrors.UnreachableServer)
                            }
                        }
                    })
        }
    }

    private fun login(): Completable {

        Log.i("Initiating login")

        // A disposed bag means a login has already been completed
        disposeBag.isDisposed.let { disposed ->
            if(disposed)
                // The check runs when login() is called, not when the returned Completable is
                // subscribed.
                return Completable.error(LoginErrors.LoginAlreadyDone)
        }

        // The Single is cold, so every subscription to the Completable below fetches the
        // configuration again.
        val getServerConfig = retrieveServerConfiguration()

        return Completable.create { emitter ->

            authService = CustomAuthorizationService(context)


            // The second argument, the activity's result code, is ignored. A cancelled activity is
            // judged only from the content of the returned intent. Any other request code, or a
            // result that is not an Intent, fails with ResultNotProcessed.
            val handleLoginResult: (Int, Int, Any?) -> Unit = { requestCode, _, intent ->
                if (requestCode == REQUEST_CODE && intent is Intent)
                    handleAuth(intent, emitter)
                else
                    emitter.tryOnError(LoginErrors.ResultNotProcessed)
            }

            // The success handler runs on backgroundScheduler. It builds the PKCE pair and the
            // request there, then launches the activity.
            getServerConfig
                    .observeOn(backgroundScheduler).
                    subscribeBy(onError = { ex ->
                        if (!emitter.isDisposed)
                            emitter.tryOnError(ex)
                    },
                            onSuccess = { serviceConfig ->
                                serverConfig = serviceConfig

                                val codeVerifier = SecuritySettings.createCodeVerifier()
                                val codeChallenge = SecuritySettings.createChallenge(codeVerifier)

                                val authRequest = buildRequest(serviceConfig, codeVerifier, codeChallenge)

                                Log.i("Received request, starting login activity")

                                try {
                                    // Failures from building or launching the intent are caught
                                    // and sent to the emitter. Otherwise they would escape the
                                    // success handler and the Completable would never finish.
                                    val authIntent = authService.getAuthorizationRequestIntent(authRequest)
                                    loginUIMediator.startActivityForResult(authIntent, REQUEST_CODE, handleLoginResult)
                                } catch (e: Exception) {
                                    Log.e(e)
                                    emitter.tryOnError(e)
                                }
                            }).addTo(disposeBag)
        }
    }

    override fun logout(): Completable {

        Log.i("Logging out")

        // After a successful login the bag is disposed. Replacing it here lets new subscriptions
        // be added again and lets the next login() pass its check.
        if (disposeBag.isDisposed) disposeBag = CompositeDisposable()

        return Completable.create { emitter ->

            authStateManager.removeAuthState()

            authService = CustomAuthorizationService(context)

            val handleLogoutResult: (Int, Int, Any?) -> Unit = { requestCode, _, intent ->
                if (requestCode == REQUEST_CODE && intent is Intent)
                    handleLogout(intent, emitter)
                else
                    emitter.tryOnError(LoginErrors.ResultNotProcessed)
            }

            // Logout builds a full authorization request, with new PKCE values, and passes it to
            // getLogoutIntent.
            retrieveServerConfiguration()
                    .observeOn(backgroundScheduler).
                    subscribeBy(onError = { ex ->
                        if (!emitter.isDisposed)
                            emitter.tryOnError(ex)
                    },
                            onSuccess = { serviceConfig ->
                                serverConfig = serviceConfig

                                val codeVerifier = SecuritySettings.createCodeVerifier()
                                val codeChallenge = SecuritySettings.createChallenge(codeVerifier)

                                val authRequest = buildRequest(serviceConfig, codeVerifier, codeChallenge)

                                Log.i("Received request, starting logout activity")

                                try {
                                    val logoutIntent = authService.getLogoutIntent(authRequest)
                                    loginUIMediator.startActivityForResult(logoutIntent, REQUEST_CODE, handleLogoutResult)
                                } catch (e: Exception) {
                                    Log.e(e)
                                    emitter.tryOnError(e)
                                }
                            }).addTo(disposeBag)
        }
    }

    /**
     * Each request gets its own state value from generateState. The code challenge is declared
     * with the S256 method.
     */
    private fun buildRequest(config: AuthorizationServiceConfiguration, codeVerifier: String, codeChallenge: String): AuthorizationRequest {
        return AuthorizationRequest.Builder(
                config,
                "YOUR_CLIENT_ID",
                RESPONSE_TYPE_CODE,
                Uri.parse("com.example.smartdevice://auth"))
                .setScope(SCOPE)
                .setState(generateState())
                .setResponseType(RESPONSE_TYPE_CODE)
                .setCodeVerifier(codeVerifier, codeChallenge, "S256")
                .build()
    }

    private fun generateState(): String {
        // Sixteen random bytes encoded URL-safe, without padding or line breaks, always give 22
        // characters, because 128 bits need 21.33 base64 digits.
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
    }


    private fun handleAuth(data: Intent, completable: CompletableEmitter) {

        val authResponse = AuthorizationResponse.fromIntent(data)
        val exception = AuthorizationException.fromIntent(data)

        // The state update runs on AsyncTask's executor, in parallel with the branching below. It
        // may not have finished when the emitter completes.
        AsyncTask.execute {
            authStateManager.updateAfterAuthorization(authResponse, exception)
        }

        when {
            exception != null -> {
                Log.e("Login error, $exception")
                // Only the general user-cancelled error becomes UserCancelled. Every other
                // exception is passed through unchanged.
                if (exception.type == AuthorizationException.TYPE_GENERAL_ERROR &&
                        exception.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code)
                    completable.tryOnError(LoginErrors.UserCancelled)
                else
                    completable.tryOnError(exception)
            }
            else -> {
                Log.i("Authorization successful")
                // With neither an exception nor a response, the login fails with
                // AuthorizationFailed.
                if (authResponse != null) {
                    // Exchange the authorization code for tokens
                    requestAuthorizationToken(authResponse.createTokenExchangeRequest())
                            .observeOn(backgroundScheduler)
                            .subscribeBy(onError = {
                                completable.tryOnError(it)
                                disposeBag.clear()
                            },
                                    onSuccess = {
                                        Log.i("Token response success")
                                        completable.onComplete()
                                        disposeBag.dispose()
                                    }).addTo(disposeBag)
                } else {
                    completable.tryOnError(LoginErrors.AuthorizationFailed)
                }
            }
        }
    }

    /**
     * No state update happens here, because logout already removed the state when it was
     * subscribed.
     */
    private fun handleLogout(data: Intent, completable: CompletableEmitter) {

        val authResponse = AuthorizationResponse.fromIntent(data)
        val exception = AuthorizationException.fromIntent(data)

        when {
            exception != null -> {
                Log.e("Logout error, $exception")
                completable.tryOnError(exception)
            }
            else -> {
                Log.i("End session successful")
                if (authResponse != null)
                    completable.onComplete()
                else
                    completable.tryOnError(LoginErrors.AuthorizationFailed)
            }
        }
    }

    /**
     * Gets the client secret on backgroundScheduler and then runs the token request. The returned
     * pair is checked in order: exception first, then response, then TokenFailed when both are
     * null. setDisposable ties the inner subscription to this Single, so disposing the result
     * cancels the exchange.
     */
    private fun requestAuthorizationToken( tokenRequest: TokenRequest): Single<TokenResponse>{
        return Single.create { single->
            // The client secret is stored reversed
            val getClientToken = Single.just("CLIENT_SECRET_PLACEHOLDER").map { it.reversed() }
                    .subscribeOn(backgroundScheduler)

            val getTokenResponse = getClientToken.flatMap{clientSecret ->
                Log.d("got secret from config")
                // ClientSecretBasic sends the client id and secret in an HTTP Basic Authorization
                // header.
                val clientAuth = ClientSecretBasic(clientSecret)
                performTokenRequest(tokenRequest, clientAuth)
            }

            getTokenResponse
                    .observeOn(backgroundScheduler)
                    .subscribeBy(onError = { error ->
                        single.tryOnError(error)
                    },
                            onSuccess = { (tokenResponse, exception) ->
                                when {
                                    exception != null -> {
                                        single.tryOnError(exception)
                                    }
                                    tokenResponse != null -> {
                                        Log.i("Token exchange completed")
                                        single.onSuccess(tokenResponse)
                                    }
                                    else -> {
                                        single.tryOnError(LoginErrors.TokenFailed)
                                    }
                                }
                            }).let { single.setDisposable(it) }


        }
    }


    private fun performTokenRequest(tokenRequest: TokenRequest,
                                    clientSecretBasic: ClientSecretBasic): Single<Pair<TokenResponse?, AuthorizationException?>> {

        // This Single never errors. It always succeeds with the response and exception pair, after
        // both are written to the auth state, and leaves the outcome to requestAuthorizationToken.
        return Single.create { single: SingleEmitter<Pair<TokenResponse?, AuthorizationException?>> ->

            authService.performTokenRequest(tokenRequest, clientSecretBasic) { response, exception ->
                this.authStateManager.updateAfterTokenResponse(response, exception)

                single.onSuccess((response to exception))
            }
        }
    }

    /**
     * The stored auth state is read when refresh() is called, not when the Single is subscribed.
     * The Single emits the new access token, or an empty string if the response carries none.
     */
    override fun refresh(): Single<String> {

        Log.d("Refresh")

        val authState = authStateManager.readState()

        if (!::authService.isInitialized) authService = CustomAuthorizationService(context)

        val metadata = when {
            !::serverConfig.isInitialized ->
                retrieveServerConfiguration()

            else -> {
                Single.just(serverConfig)
            }
        }

        val refreshToken = metadata.flatMap {
            // Caching the fetched configuration lets later refreshes use Single.just instead of
            // fetching again.
            serverConfig = it

            // The refresh request is built from the state read above, so a logout after the call
            // but before subscription does not affect it.
            val request = authState.createTokenRefreshRequest()

            requestAuthorizationToken(request).map { response: TokenResponse ->
                response.accessToken ?: ""
            }
        }

        return refreshToken
    }
    companion object {
        private const val STATE = "loginstate"
        /**
         * Login and logout share this request code. They are told apart by the callback passed
         * with each startActivityForResult call.
         */
        private const val REQUEST_CODE = 100
        private const val RESPONSE_TYPE_CODE = "code"
        /**
         * offline_access is the OpenID Connect scope that asks the server for a refresh token,
         * which refresh() depends on.
         */
        private const val SCOPE = "openid email profile hau:sdb:smartdevice:2.0 offline_access"
    }
}
