/*
 * Runs the sign-in screen. A click on the sign-in button starts the view model's sign-in, and each
 * state it emits either shows a progress spinner on the button, shows an error dialog, or on
 * success starts a legal-document check. The result of that check routes to the acceptance screen
 * or to home, and the home path also sends the push token through the hosting activity. The
 * injected mediator refers to this fragment from onCreate until onDestroy and receives the
 * forwarded activity results. A second button opens a localised registration web page.
 */
package com.briratia.hau.smarthome.splash.login.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.briratia.hau.smarthome.NavHostActivity
import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.legalSupportedLocale
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.view.extensions.showOkAlertDialog
import com.briratia.hau.smarthome.login.domain.LoginErrors
import com.briratia.hau.smarthome.login.ui.LoginUIMediator
import com.briratia.hau.smarthome.splash.R
import com.briratia.hau.smarthome.splash.databinding.FragmentLoginBinding
import com.briratia.hau.smarthome.splash.injection.injectLoginFeatures
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment() {

    private val loginViewModel by viewModel<LoginViewModel>()
    private val legalViewModel by viewModel<LoginLegalViewModel>()

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads the button views from it.
     */
    private var binding by autoCleared<FragmentLoginBinding>()

    private val router: LoginRouter by inject()
    private val loginUIMediator: LoginUIMediator by inject()

    private val args by navArgs<LoginFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate")
        // The mediator is injected lazily, so it is first resolved on the next line, after this
        // call has run.
        injectLoginFeatures()
        loginUIMediator.fragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.buttonEnabled = loginViewModel.signInButtonEnabled
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // The argument stays the same for the fragment, so logout runs each time the view is
        // recreated while the flag is true.
        if (args.isLogout) {
            loginViewModel.logout()
        }
        // Must be set before either observer below calls presentAcceptLegal or presentHome.
        router.navController = findNavController()

        val loginButton = binding.initialBottomDrawerSigninButton

        // Hides the spinner whatever the outcome, so the button label is back before the screen
        // navigates away.
        legalViewModel.isApproveRequired.observe(viewLifecycleOwner, Observer {
            loginButton.hideProgress(R.string.introduction_login_button)
            if (it)
                router.presentAcceptLegal()
            else {
                router.presentHome()
                sendFCMToken()
            }
        })

        bindProgressButton(loginButton)
        loginButton.setOnClickListener {
            // Each click observes the LiveData that this signIn call returns, tied to the view's
            // lifecycle.
            loginViewModel.signIn().observe(viewLifecycleOwner, Observer { model ->
                when (model) {
                    LoginUiModel.InProgress -> {
                        Log.d("InProgress")
                        loginButton.showProgress { progressColorRes = com.briratia.hau.smarthome.R.color.color_button_primaryText }
                    }
                    LoginUiModel.Success -> {
                        Log.d("Success")
                        // The spinner stays visible here and is only hidden when isApproveRequired
                        // emits.
                        legalViewModel.checkLegalDocumentsToApprove(loginButton.resources.legalSupportedLocale())
                    }
                    is LoginUiModel.Error -> {
                        Log.d("Error, ${model.error}")
                        loginButton.hideProgress(R.string.introduction_login_button)

                        // A user cancellation only restores the button. Every other error also
                        // shows the failure dialog.
                        if (model.error != LoginErrors.UserCancelled) {
                            showOkAlertDialog(
                                    R.string.introduction_login_failure_title,
                                    R.string.introduction_login_failure_description
                            )
                        }
                    }
                }
            })
        }
        binding.initialBottomDrawerRegisterButton.setOnClickListener {
            openRegistrationPage()
        }
    }

    override fun screenName(): ScreenName.Login {
        return ScreenName.Login(javaClass.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult, requestCode: $requestCode")
        // Forwards every result without filtering, so the mediator must sort them by requestCode.
        loginUIMediator.onExternalResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Drops the mediator's reference so that it does not keep pointing at a destroyed
        // fragment.
        loginUIMediator.fragment = null
        super.onDestroy()
    }

    private fun sendFCMToken() {
        // The as? cast gives null when the host is not a NavHostActivity, and then no token is
        // sent.
        val navHostActivity = activity as? NavHostActivity
        navHostActivity?.sendFCMToken(true)
    }

    private fun openRegistrationPage() {
        val locale = resources.legalSupportedLocale()
        val registrationURL = BuildConfig.serverType.getLocalisedRegistrationUrl(locale)
        Log.d("Registration URL = $registrationURL")
        val registrationURI = Uri.parse(registrationURL)
        val phoneRegistrationIntent = Intent(Intent.ACTION_VIEW, registrationURI)
        // If no app can handle ACTION_VIEW for this URL, the exception is only logged and the user
        // sees no feedback.
        try {
            startActivity(phoneRegistrationIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(e)
        }
    }
}
