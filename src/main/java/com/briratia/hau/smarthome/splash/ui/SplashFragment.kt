/*
 * Shows the splash layout, asks SplashViewModel whether a user is logged in, and has SplashRouter
 * open Home when the answer is true or Login when it is false. The router receives this fragment's
 * NavController before observation starts, so the controller is in place whenever the result
 * arrives. The observer is tied to the view lifecycle, so a result that arrives after the view is
 * destroyed is not delivered.
 */
package com.briratia.hau.smarthome.splash.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.splash.R
import com.briratia.hau.smarthome.splash.injection.injectSplashFeatures

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {

    /**
     * Both delegates resolve lazily on first read, which happens in onViewCreated, after
     * injectSplashFeatures has already run in onCreate.
     */
    private val splashViewModel: SplashViewModel by viewModel()
    private val splashRouter: SplashRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("onCreate")

        injectSplashFeatures()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("onViewCreated")

        splashRouter.navController = findNavController()

        // Each time the view is created, isUserLoggedIn is called again and starts a fresh check
        // with its own delay.
        splashViewModel.isUserLoggedIn().observe(viewLifecycleOwner, Observer {
            if (it) {
                splashRouter.presentHome()
            } else {
                splashRouter.presentLogin()
            }
        })
    }

    override fun screenName(): ScreenName.Splash = ScreenName.Splash(javaClass.simpleName)

    override fun onDestroyView() {
        super.onDestroyView()

        // Restore initial window background
        activity?.window?.setBackgroundDrawableResource(com.briratia.hau.smarthome.R.color.colorBackground)
    }
}
