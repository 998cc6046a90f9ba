/*
 * Lets the user give a newly registered appliance a nickname and leaves registration once saving
 * succeeds. The data-bound layout takes its save-button enabled state from the view model's
 * observable flag, and the text watcher updates that flag on every edit. A click sends the typed
 * name to registerNickname. The LiveData states it returns drive the progress spinner, an
 * analytics end event, and then either the router's dashboard step or an error message. The
 * router's navController is set in onViewCreated, before any click can trigger navigation.
 */
package com.briratia.hau.smarthome.home.registration.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.home.databinding.FragmentRegisterNameBinding
import com.briratia.hau.smarthome.home.injection.injectRegistrationFeatures
import com.briratia.hau.smarthome.home.registration.ui.model.RegistrationNameUiModel
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class RegistrationNameFragment : BaseFragment() {

    // Registration modules must be loaded before the delegates below are set up
    init {
        injectRegistrationFeatures()
    }

    private var binding: FragmentRegisterNameBinding by autoCleared()

    private val args: RegistrationNameFragmentArgs by navArgs()
    /**
     * The view model is resolved under a qualifier named after this fragment and receives the
     * appliance's serial as a parameter, so the navigation arguments must already be present when
     * it is first accessed.
     */
    private val registerNameViewModel: RegistrationNameViewModel by viewModel(named<RegistrationNameFragment>()) {
        parametersOf(args.applianceInfo.serialNumber.serial)
    }
    private val router: RegistrationNameRouter by lifecycleScope.inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisterNameBinding.inflate(inflater, container, false)
        binding.run {
            // The layout observes this same flag, so updateSaveButton can enable or disable the
            // button without touching the view directly.
            saveButtonEnabled = registerNameViewModel.saveButtonEnabled
            appliance = args.applianceInfo
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // This must happen before a save can succeed, because presentDashboard navigates through
        // this controller.
        router.navController = findNavController()
        bindRegistrationSaveButton()
        bindNameTextInput()
    }

    override fun screenName(): ScreenName.ApplianceNameRegistration =
        ScreenName.ApplianceNameRegistration(javaClass.simpleName)

    private fun bindRegistrationSaveButton() {
        binding.registrationNameSaveButton.run {
            bindProgressButton(this)
            setOnClickListener {
                val name = binding.registrationNameInput.text.toString()
                // The observer is tied to the view's lifecycle, so updates stop arriving once the
                // view is destroyed.
                registerNameViewModel.registerNickname(name).observe(viewLifecycleOwner, Observer { value ->
                    if (value == RegistrationNameUiModel.InProgress) {
                        Log.d("In progress")
                        // While the request runs, the button shows a spinner in place of its
                        // label.
                        setProgressButton(binding.registrationNameSaveButton, true)
                    } else if (value == RegistrationNameUiModel.Success) {
                        Log.d("Success")
                        setProgressButton(binding.registrationNameSaveButton, false)
                        sendRegistrationEndEvent(success = true)
                        router.presentDashboard()
                    } else if (value is RegistrationNameUiModel.Error) {
                        Log.d("Error: ${value.error}")
                        // The spinner is hidden before the error is shown, so the user can edit
                        // the name and retry.
                        setProgressButton(binding.registrationNameSaveButton, false)
                        sendRegistrationEndEvent(success = false)
                        // The error text comes from a string resource carried by the Error state
                        // and is shown through the binding.
                        binding.errorMessage = getString(value.stringId)
                    }
                })
            }
        }
    }

    private fun bindNameTextInput() {
        binding.registrationNameInput.run {
            // This sets the button state for text already in the field, for example after
            // restoration, before any edit fires the watcher.
            updateSaveButton(text?.toString())
            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Only this callback acts; the other two are no-ops because one update per change
                // is enough.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    updateSaveButton(s?.toString())
            })
        }
    }

    internal fun setProgressButton(button: Button, show: Boolean) {
        if (show) {
            button.showProgress() {
                progressColorRes = R.color.color_button_primaryText
            }
        } else {
            // hideProgress puts the save label back on the button in place of the spinner.
            button.hideProgress(R.string.registration_appliance_name_button_save)
        }
    }

    private fun updateSaveButton(text: String?) {
        // For example, "  " or null disables the button, and "Lamp" enables it.
        registerNameViewModel.saveButtonEnabled.set(!text.isNullOrBlank())
    }

    /**
     * Both success and failure send the same end event, tagged with the serial from the navigation
     * arguments.
     */
    internal fun sendRegistrationEndEvent(success: Boolean) {
        sendAnalyticsEvent(
            AnalyticsEvent.registrationEnd(
                args.applianceInfo.serialNumber.serial,
                success
            )
        )
    }
}
