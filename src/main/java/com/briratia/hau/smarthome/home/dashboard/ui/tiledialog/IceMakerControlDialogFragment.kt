/*
 * Shows a bottom sheet where the user picks an ice maker mode (off, on or max ice) and saves it.
 * Button taps are forwarded to the view model, and the view model's single state LiveData drives
 * the whole UI. Its uiState marks the selected mode and shows or hides the error text. Its
 * saveState switches the dialog between idle, in progress and error, and a successful save
 * dismisses the dialog. The dialog is opened through show(), which assigns params before the view
 * model is created.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.view.extensions.requireValue
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.DialogModalIceMakerControlBinding
import com.briratia.hau.smarthome.home.injection.injectIceMakerControlFeatures
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IceMakerControlDialogFragment : BottomSheetDialogFragment() {

    /**
     * The view model is resolved lazily, and the parametersOf lambda reads params on first access,
     * so params must be assigned before that happens.
     */
    private val controlViewModel: IceMakerControlDialogViewModel by viewModel { parametersOf(params) }

    internal var params: IceMakerControlDialogParams by argument()

    init {
        // Runs in the constructor, so it completes before controlViewModel is first resolved in
        // onViewCreated.
        injectIceMakerControlFeatures()
    }

    private lateinit var binding: DialogModalIceMakerControlBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogModalIceMakerControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stateOff.setOnClickListener { controlViewModel.setIceMakerMode(IceMakerMode.OFF) }
        binding.stateOn.setOnClickListener { controlViewModel.setIceMakerMode(IceMakerMode.ON) }
        binding.stateMaxIce.setOnClickListener { controlViewModel.setIceMakerMode(IceMakerMode.MAX_ICE) }
        binding.save.setOnClickListener { controlViewModel.saveIceMakerMode() }
        // The save button must be bound before the state observer below calls showProgress or
        // hideProgress on it.
        bindProgressButton(binding.save)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; every
        // emission redraws both the mode selection and the save controls.
        controlViewModel.state.observe(viewLifecycleOwner) { state -> updateControlState(state) }
    }

    private fun updateControlState(state: IceMakerControlState) {
        updateUiState(state.uiState)
        updateSaveState(state.saveState)
    }

    private fun updateUiState(state: IceMakerControlUiState) {
        binding.stateOff.isSelected = state.currentMode == IceMakerMode.OFF
        binding.stateOn.isSelected = state.currentMode == IceMakerMode.ON
        binding.stateMaxIce.isSelected = state.currentMode == IceMakerMode.MAX_ICE
        // A null text id hides the message as INVISIBLE, which keeps its layout space, so the
        // sheet does not change height when an error appears.
        when (val errorTextId = state.error.errorTextId) {
            null -> binding.errorMessage.isInvisible = true
            else -> {
                binding.errorMessage.isVisible = true
                binding.errorMessage.setText(errorTextId)
            }
        }
    }

    /**
     * A null saveState means no save has been attempted yet, so the dialog is shown as idle.
     */
    private fun updateSaveState(state: SetControlState?) {
        when (state) {
            null -> showSavingIdleState()
            SetControlState.Loading -> showSavingProgressState()
            SetControlState.Success -> dismiss()
            SetControlState.Error -> showSavingErrorState()
        }
    }

    private fun showSavingIdleState() {
        binding.stateOff.isEnabled = true
        binding.stateOn.isEnabled = true
        binding.stateMaxIce.isEnabled = true
        // The current state is read back here, so Save stays disabled until the chosen mode
        // differs from the stored one.
        binding.save.isEnabled = controlViewModel.state.requireValue.uiState.hasChanges
        binding.save.hideProgress(R.string.dashboard_control_icemaker_button_save)
    }

    private fun showSavingProgressState() {
        binding.stateOff.isEnabled = false
        binding.stateOn.isEnabled = false
        binding.stateMaxIce.isEnabled = false
        // All inputs are locked while the request runs, so the mode cannot change mid-save.
        binding.save.isEnabled = false
        binding.save.showProgress {
            // This colour comes from the base app module's R, not the home module's R that is
            // imported above.
            progressColorRes = com.briratia.hau.smarthome.R.color.color_button_primaryText
        }
    }

    /**
     * This re-enables the same controls as the idle state, so the user can adjust the mode and
     * retry.
     */
    private fun showSavingErrorState() {
        binding.stateOff.isEnabled = true
        binding.stateOn.isEnabled = true
        binding.stateMaxIce.isEnabled = true
        binding.save.isEnabled = controlViewModel.state.requireValue.uiState.hasChanges
        binding.save.hideProgress(R.string.dashboard_control_icemaker_button_save)
    }

    companion object {

        fun show(parent: Fragment, params: IceMakerControlDialogParams) {
            val dialog = IceMakerControlDialogFragment()
            dialog.params = params
            // This uses the parent's own hosting manager rather than its child manager; the tag
            // identifies the dialog in that manager.
            dialog.show(parent.parentFragmentManager.beginTransaction(), "IceMakerControl")
        }
    }
}
