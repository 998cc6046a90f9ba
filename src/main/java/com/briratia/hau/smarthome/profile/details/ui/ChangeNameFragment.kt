/*
 * Lets the user rename an appliance. The text field starts with the current nickname, and the save
 * button is enabled only for a non-blank name that differs from it. A click hands the name to the
 * view model and reacts to its progress, success and error states. The fragment and the view model
 * share the saveButtonEnabled flag through the binding. The appliance argument supplies both the
 * starting text and the serial used for the view model and for analytics.
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.annotation.StringRes
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.home.registration.ui.RegistrationNameViewModel
import com.briratia.hau.smarthome.home.registration.ui.model.RegistrationNameUiModel
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.databinding.FragmentChangenameBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class ChangeNameFragment : BaseFragment() {
    private var binding: FragmentChangenameBinding by autoCleared()
    private var appliance: Appliance by argument()

    /**
     * Created on first use, which must come after the appliance argument can be read; the named
     * qualifier selects the renaming view model definition, which is given the appliance serial as
     * its parameter.
     */
    private val vm: RegistrationNameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RegistrationNameViewModel>(named("ChangeName")) { parametersOf(appliance.serialNumber.serial) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangenameBinding.inflate(inflater, container, false)
            .also {
                // Set before bindNameTextInput attaches the text watcher, so prefilling the field
                // does not reach updateSaveButton through the watcher.
                it.nameInput.setText(appliance.nickname)
                it.saveButtonEnabled = vm.saveButtonEnabled
            }

        bindRegistrationSaveButton()
        bindNameTextInput()

        return binding.root
    }

    override fun screenName() = ScreenName.ChangeApplianceName(this::class.java.simpleName)

    private fun bindRegistrationSaveButton() {
        binding.nameSaveButton.apply {
            // The button is bound once here, before setProgressButton shows or hides progress on
            // it.
            bindProgressButton(this)
            setOnClickListener {
                // Each click starts a fresh observation of the returned observable, tied to the
                // view lifecycle so that it stops when the view is destroyed.
                vm.registerNickname(binding.nameInput.text.toString()).observe(viewLifecycleOwner) {
                    when (it) {
                        RegistrationNameUiModel.InProgress -> {
                            Log.d("In progress")
                            setProgressButton(binding.nameSaveButton, true)
                        }

                        RegistrationNameUiModel.Success -> {
                            Log.d("Success")
                            setProgressButton(binding.nameSaveButton, false)
                            notifyResult(R.string.settings_appliancenickname_successmessage)
                            goBack()
                        }

                        is RegistrationNameUiModel.Error -> {
                            Log.d("Error: ${it.error}")
                            setProgressButton(binding.nameSaveButton, false)
                            binding.errorMessage = getString(it.stringId)
                        }
                    }
                }

                // Sent on every click, right after observing starts and before any result arrives,
                // so it counts attempts rather than successful renames.
                sendAnalyticsEvent(AnalyticsEvent.settingsNicknameChange(appliance.serialNumber.serial))
            }
        }
    }

    private fun bindNameTextInput() {
        // Evaluates the prefilled text once, because the watcher reacts only to later edits.
        updateSaveButton(binding.nameInput.text?.toString())
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButton(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setProgressButton(button: Button, inProgress: Boolean) {
        if (inProgress) {
            button.showProgress {
                progressColorRes = com.briratia.hau.smarthome.R.color.color_button_primaryText
            }
        } else {
            // Hiding progress restores the button label to the save text.
            button.hideProgress(com.briratia.hau.smarthome.R.string.registration_appliance_name_button_save)
        }
    }

    private fun updateSaveButton(name: String?) {
        // With nickname "Oven", an empty or all-space name disables the button and "Oven" disables
        // it, while "Oven " enables it because the trailing space makes it differ.
        vm.saveButtonEnabled.set(!name.isNullOrBlank() && name != appliance.nickname)
    }

    private fun notifyResult(@StringRes textId: Int) =
        Toast.makeText(requireContext(), textId, Toast.LENGTH_LONG)
            .show()

    /**
     * Does nothing unless the parent fragment is an ApplianceSettingFragment, which performs the
     * actual navigation back.
     */
    private fun goBack() {
        (parentFragment as? ApplianceSettingFragment)?.goBack()
    }
}
