/*
 * Shows one appliance's picture and nickname, offers rename and Wi-Fi change options, and deletes
 * the appliance after the user confirms. The navigation argument supplies the appliance, whose
 * serial number parameterises the view model. The view model's detail LiveData refreshes the image
 * and nickname, and its delete state leads either to a failure toast or back out of the screen.
 * The router's nav controller is set in onViewCreated, before any option or the back button can
 * use it.
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.appliances.domain.model.OnboardingStatus
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.view.DebouncingOnClickListener
import com.briratia.hau.smarthome.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.databinding.FragmentApplianceDetailsBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ApplianceDetailsFragment : BaseFragment() {

    /**
     * Runs at construction so the profile Koin modules are loaded before the router and view model
     * delegates first resolve.
     */
    init {
        injectProfileFeatures()
    }

    private val router: ApplianceDetailsRouter by lifecycleScope.inject()
    private var binding: FragmentApplianceDetailsBinding by autoCleared()
    private val args: ApplianceDetailsFragmentArgs by navArgs()
    /**
     * Created on first read with the argument's serial number as its Koin parameter, so it cannot
     * be touched before the navigation arguments exist.
     */
    private val vm: ApplianceDetailViewModel by viewModel { parametersOf(args.appliance.serialNumber) }
    /**
     * Built lazily on first read in onViewCreated, when getString can reach resources. Both
     * handlers pass the view model's latest details and fall back to the navigation argument while
     * those are null. The Wi-Fi option is enabled only for an ONBOARDED appliance, checked once
     * against the argument, not against later details.
     */
    private val options: List<ApplianceDetailOptionItem> by lazy {
        listOf(
            ApplianceDetailOptionItem(
                text = getString(R.string.settings_appliancedetail_button_nickname),
                enabled = true,
                clickListener = {
                    router.presentChangeName(vm.applianceDetails ?: args.appliance)
                }
            ),
            ApplianceDetailOptionItem(
                text = getString(R.string.settings_appliancedetail_button_changewifi),
                enabled = args.appliance.onboardingStatus == OnboardingStatus.ONBOARDED,
                clickListener = {
                    router.presentOnboarding(this@ApplianceDetailsFragment, vm.applianceDetails ?: args.appliance)
                }
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentApplianceDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before any router call, since options, home and delete results all navigate
        // through it.
        router.navController = findNavController()
        with(binding) {
            list.adapter = ApplianceDetailsAdapter(options)
            observeApplianceDetail()
            observeApplianceDeleteState()

            home.setOnClickListener {
                router.goBack()
            }

            // The button stays disabled with a spinner from the click until a No answer or a
            // failed delete calls enableDeleteButton.
            actionButton.setOnClickListener(
                object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        with(v as TextView) {
                            isEnabled = false
                            showProgress {
                                progressColorRes = com.briratia.hau.smarthome.R.color.color_button_negative
                            }
                            showConfirmationDialog()
                        }
                    }
                }
            )
        }
    }

    override fun screenName(): ScreenName.ApplianceDetails = ScreenName.ApplianceDetails(this::class.java.simpleName)

    private fun showConfirmationDialog() {
        val confirmationDialog =
            PositiveNegativeRoundedAlertDialog.newInstance(
                titleRes = R.string.settings_appliancedetail_deletedialog_title,
                messageRes = R.string.settings_appliancedetail_deletedialog_description,
                positiveButtonRes = com.briratia.hau.smarthome.R.string.general_dialog_yes,
                negativeButtonRes = com.briratia.hau.smarthome.R.string.general_dialog_no
            )
        // After Yes the button stays disabled: only an Error result re-enables it, while Success
        // leaves the screen.
        confirmationDialog.onPositiveClick = View.OnClickListener {
            vm.deleteAppliance()
            confirmationDialog.dismiss()
        }
        confirmationDialog.onNegativeClick = View.OnClickListener {
            confirmationDialog.dismiss()
            enableDeleteButton()
        }
        confirmationDialog.show(childFragmentManager, "DeleteDialog")
    }

    /**
     * Undoes the progress state from the click; hideProgress takes the label resource because the
     * spinner replaced the button text.
     */
    private fun enableDeleteButton() {
        with(binding.actionButton) {
            hideProgress(R.string.settings_appliancedetail_button_delete)
            isEnabled = true
        }
    }

    private fun observeApplianceDetail() {
        // Tied to viewLifecycleOwner so updates stop once the view, and with it the auto-cleared
        // binding, is destroyed.
        vm.applianceDetailLiveData.observe(viewLifecycleOwner) {
            Log.d("Appliance details: $it")
            Glide.with(requireContext())
                .load(it.pictureUrl)
                .into(binding.image)
            binding.nickname.text = it.nickname
        }
    }

    private fun observeApplianceDeleteState() {
        vm.applianceDeleteState.observe(viewLifecycleOwner) {
            // Only non-null content is acted on, and any state other than Error or Success is
            // ignored.
            it.contentIfNotHandled?.run {
                if (this == ApplianceDeleteState.Error) {
                    Toast.makeText(
                        requireContext(),
                        R.string.settings_appliancedetail_deletedialog_failure,
                        Toast.LENGTH_SHORT
                    ).show()
                    enableDeleteButton()
                } else if (this == ApplianceDeleteState.Success) {
                    router.goBack()
                }
            }
        }
    }
}
