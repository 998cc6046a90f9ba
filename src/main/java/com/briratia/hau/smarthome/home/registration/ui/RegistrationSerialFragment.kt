/*
 * Lets the user type an appliance serial and registers the appliance from it. Every text change
 * goes to the view model, and each state it returns through serialUiModelLiveData is drawn by
 * observeUiModel. Those states set the loading and API-error flags and the message. Success and
 * obsolete-appliance errors end in a call to RegistrationSerialRouter. That router's navController
 * is set in onViewCreated before any listener or observer is attached, so every navigation path
 * finds it ready.
 */
package com.briratia.hau.smarthome.home.registration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.inputMethodManager
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.home.databinding.FragmentRegisterSerialBinding
import com.briratia.hau.smarthome.home.injection.injectRegistrationFeatures
import com.briratia.hau.smarthome.home.registration.domain.model.RegisterApplianceErrors
import com.briratia.hau.smarthome.home.registration.domain.model.extensions.toApplianceInfo
import com.briratia.hau.smarthome.home.registration.ui.model.RegistrationSerialUiModel
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment in charge of retrieving the Serial via manual input and registering the appliance with it
 */
internal class RegistrationSerialFragment : BaseFragment()
{

	// Registration modules must be loaded before the delegates below are set up
	init
	{
		injectRegistrationFeatures()
	}

	///////////////////////////////////////////////////////////////
	// Params
	//

	private var binding: FragmentRegisterSerialBinding by autoCleared()

	/**
	 * Resolved lazily by Koin on first access, which happens in onViewCreated.
	 */
	private val registerSerialViewModel: RegistrationSerialViewModel by viewModel()

	/**
	 * Comes from the fragment's Koin lifecycle scope; its navController is set in onViewCreated
	 * and must be in place before any present or goBack call.
	 */
	private val registerSerialRouter: RegistrationSerialRouter by lifecycleScope.inject()

	///////////////////////////////////////////////////////////////
	// Lifecycle functions
	//

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{

		// Inflate the layout for this fragment
		binding = FragmentRegisterSerialBinding.inflate(inflater, container, false)

		// Starts with the loading flag off; from then on observeUiModel sets it from the
		// Registering state.
		binding.setLoading(false)

		// Return
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		Log.d("onViewCreated")
		// Must come before the listeners and the observer below, since each of them can end in a
		// router navigation call.
		registerSerialRouter.navController = findNavController()

		// Every text change starts a registration attempt with the current serial; the outcome
		// comes back as a state through serialUiModelLiveData.
		binding.registrationSerialInput.setOnTextChangedListener { serial ->
			registerSerialViewModel.registerAppliance(serial)
		}

		binding.registrationRegisterLater.setOnClickListener {
			registerSerialRouter.goBack()
		}

		// Bound to viewLifecycleOwner so that updates stop when the view is destroyed.
		registerSerialViewModel.serialUiModelLiveData.observe(
			viewLifecycleOwner,
			Observer { serialUiModel -> observeUiModel(serialUiModel) })
		// Sent on each view creation, so it fires again if the view is recreated.
		sendAnalyticsEvent(AnalyticsEvent.registrationStart())
	}

	override fun screenName(): ScreenName.ApplianceSerialRegistration
	{
		// Built from the runtime class's simple name.
		return ScreenName.ApplianceSerialRegistration(javaClass.simpleName)
	}

	///////////////////////////////////////////////////////////////
	// UI functions
	//

	private fun observeUiModel(serialUiModel: RegistrationSerialUiModel) = with(binding)
	{
		// Handle loading
		setLoading(serialUiModel is RegistrationSerialUiModel.Registering)

		// Handle error state
		val isRegisterErrorModel = (serialUiModel is RegistrationSerialUiModel.RegisterError)
		// Both flags are recomputed for every state, so a later state clears any loading or API
		// error that an earlier one showed.
		setApiError(isRegisterErrorModel)

		// Act on state
		when (serialUiModel)
		{
			RegistrationSerialUiModel.Registering ->
			{
				// Nothing to be done, already handled by the models above
			}

			is RegistrationSerialUiModel.SerialValidation ->
			{
				// Validation states only update the input status and message; they never navigate.
				setSerialStatus(serialUiModel.status)
				setErrorMessage(getString(serialUiModel.stringId))
			}

			is RegistrationSerialUiModel.RegisterError ->
			{
				Log.d("Registration error: ${serialUiModel.error.javaClass.simpleName}")
				setErrorMessage(getString(serialUiModel.stringId))
				// Only an Obsolete error navigates; if applianceRegistration is null or converts
				// to null, the screen just keeps showing the error message.
				if (serialUiModel.error is RegisterApplianceErrors.Obsolete)
				{
					hideSoftKeyboard()
					serialUiModel.error.applianceRegistration?.toApplianceInfo()?.let {
						registerSerialRouter.presentOldSdbLinkScreen(it)
					}
				}
			}

			is RegistrationSerialUiModel.RegisterSuccess ->
			{
				// Hide keyboard
				hideSoftKeyboard()
				// Success passes the registered appliance info on to the name step.
				registerSerialRouter.presentRegisterNameScreen(serialUiModel.applianceInfo)
			}
		}
	}

	/**
	 * Handles hiding of the soft keyboard
	 */
	private fun hideSoftKeyboard()
	{
		// Each step is null-safe, so a fragment without a context or activity simply skips hiding
		// the keyboard.
		context?.inputMethodManager?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
	}
}
