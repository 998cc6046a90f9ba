/*
 * Shows a bottom-sheet dialog where the user picks a target temperature with a progress control or
 * with minus and plus buttons, then saves it. Callers set the argument properties inside the
 * lambda passed to show, and those values seed both the view model's parameters and the initial
 * binding. Slider and button changes both update targetTemp, the displayed target and the save
 * button's enabled state. Saving locks the controls and observes the view model's result, then
 * either dismisses or unlocks the controls with an error message. A behavior callback keeps the
 * sheet expanded.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ZoneIdentifier
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.argumentNullable
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.sensors.VibrationController
import com.briratia.hau.smarthome.core.view.extensions.bottomSheetView
import com.briratia.hau.smarthome.core.view.extensions.setOnProgressChangeListener
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.databinding.DialogModalTemperatureBinding
import com.briratia.hau.smarthome.home.injection.injectTemperatureControlFeatures
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TemperatureDialogFragment : BottomSheetDialogFragment() {

    /**
     * Koin parameters are positional, so this order must match what the view model's definition
     * reads. The view model is created on first access, which happens in onCreateView, so the
     * targetTemp captured here is the value the caller passed.
     */
    private val controlViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TemperatureDialogViewModel> {
            parametersOf(
                serial,
                endpoint,
                minTemp,
                maxTemp,
                targetTemp,
            )
        }
    }

    private val vibrator: VibrationController by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    private var binding by autoCleared<DialogModalTemperatureBinding>()

    private val analytics: Analytics by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    /**
     * These are assigned by the caller inside show's args lambda, on the new instance and before
     * the transaction shows it.
     */
    internal var zone by argument<ZoneIdentifier>()
    internal var targetTemp by argument<Short>()
    internal var minTemp by argument<Short>()
    internal var maxTemp by argument<Short>()
    internal var serial by argumentNullable<String>()
    internal var endpoint by argument<String>()
    internal var unit by argument<String>()

    /**
     * Runs at construction, before any of the lazy Koin lookups above can be triggered.
     */
    init {
        injectTemperatureControlFeatures()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built later in the
        // lifecycle.
        setStyle(
            STYLE_NORMAL,
            R.style.TemperatureBottomSheetDialogTheme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogModalTemperatureBinding.inflate(inflater, container, false).apply {
            zone = this@TemperatureDialogFragment.zone.getLocalizedString(root.context)
            minTemp = this@TemperatureDialogFragment.minTemp
            maxTemp = this@TemperatureDialogFragment.maxTemp
            target = this@TemperatureDialogFragment.targetTemp
            // The progress value comes from the view model's conversion, so the control starts at
            // the passed target.
            modalControl.progress = controlViewModel.temperatureToPercentage(
                this@TemperatureDialogFragment.targetTemp,
            )
            unit = this@TemperatureDialogFragment.unit
            controlsEnabled = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStateOnShow()

        // Vibrates only when the converted temperature actually changes, so drags that stay on the
        // same value do not buzz. The field, the label and the save state are updated on every
        // callback.
        binding.modalControl.setOnProgressChangeListener {
            val newTemperature = controlViewModel.percentageToTemperature(it)
            if (newTemperature != targetTemp) {
                vibrator.lightVibration()
            }
            targetTemp = newTemperature
            binding.target = targetTemp
            enableSaveButton()
        }

        binding.modalControlMinus.setOnClickListener {
            // Short arithmetic yields an Int, hence toShort. For example, 21 becomes 20, and
            // updateTemperature drops the step if it leaves the allowed range.
            updateTemperature((targetTemp - 1).toShort())
        }

        binding.modalControlPlus.setOnClickListener {
            updateTemperature((targetTemp + 1).toShort())
        }

        // Controls and the save button are disabled first so the target cannot change while a
        // request runs.
        binding.modalControlSave.setOnClickListener {
            binding.controlsEnabled = false
            binding.modalControlSave.isEnabled = false
            // Registers the button with the progress-button library before showProgress or
            // hideProgress are called on it.
            bindProgressButton(binding.modalControlSave)
            binding.modalErrorMessage.isInvisible = true

            // Every click starts a new setTemperature call and adds a new observer tied to the
            // view lifecycle.
            controlViewModel.setTemperature(targetTemp)
                .observe(
                    viewLifecycleOwner,
                ) {
                    when (it) {
                        is SetControlState.Success -> dismiss()
                        is SetControlState.Loading -> {
                            binding.modalControlSave.showProgress {
                                progressColorRes = com.briratia.hau.smarthome.R.color.color_button_primaryText
                            }
                        }
                        is SetControlState.Error -> {
                            binding.modalControlSave.apply {
                                // Removes the spinner and puts the save label back.
                                hideProgress(R.string.dashboard_control_temperature_button_save)
                            }
                            // Failure keeps the dialog open and re-enables editing so the user can
                            // retry.
                            binding.modalErrorMessage.isVisible = true
                            binding.controlsEnabled = true
                            binding.modalControlSave.isEnabled = true
                        }
                    }
                }
            // Logged as soon as the save starts, whatever the later outcome is.
            analytics.logEvent(
                AnalyticsEvent.tempChange(zone.name, serial, targetTemp, unit),
            )
        }
    }

    private fun updateTemperature(newTemp: Short) {
        // A step at either end of the range, or one that equals the current target, does nothing:
        // no vibration and no change to the save state.
        if (controlViewModel.isTemperatureInRange(newTemp) && newTemp != targetTemp) {
            targetTemp = newTemp
            binding.target = targetTemp
            // Keeps the slider in step with the value chosen by the buttons.
            binding.modalControl.progress = controlViewModel.temperatureToPercentage(targetTemp)
            vibrator.lightVibration()
            enableSaveButton()
        }
    }

    private fun setStateOnShow() {
        dialog?.apply {
            // The behavior can only be reached once the dialog is showing, so it is configured
            // from the show listener.
            setOnShowListener { dialogInterface ->
                (dialogInterface as BottomSheetDialog).bottomSheetView<FrameLayout>()?.let { bottomSheetInternal ->
                    BottomSheetBehavior.from(bottomSheetInternal).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Keep the sheet fully expanded whenever it tries to collapse
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // Collapsed and half-expanded states snap back to expanded.
                                    // Other states, such as hidden, pass through unchanged.
                                    BottomSheetBehavior.STATE_COLLAPSED,
                                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                                    -> state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }

                            override fun onSlide(
                                bottomSheet: View,
                                slideOffset: Float,
                            ) {
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * The save button is enabled only when the view model reports that the current target counts
     * as a new selection.
     */
    private fun enableSaveButton() {
        binding.modalControlSave.isEnabled = controlViewModel.isNewTemperatureSelected(targetTemp)
    }

    companion object {
        private const val TAG = "TemperatureModal"

        /**
         * The dialog is added through the manager that hosts parent, not through parent's child
         * manager. args runs on the fresh instance before show, so the argument properties are set
         * before the fragment's lifecycle starts.
         */
        fun show(
            parent: Fragment,
            args: TemperatureDialogFragment.() -> Unit,
        ) {
            val ft = parent.parentFragmentManager.beginTransaction()
            TemperatureDialogFragment().apply {
                args()
            }.show(ft, TAG)
        }
    }
}
