/*
 * Permission step of onboarding: the tutorial button asks for the permissions the parent-scoped
 * view model reports as missing. The result then moves the parent dialog on. If every permission
 * is granted it goes to the connect step, otherwise to manual connect. The launcher is registered
 * in onCreate and the view model is fetched in onViewCreated, so both are ready before any click.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.delegation.viewBinding
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingPermissionsBinding
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingDialogFragment
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OnboardingPermissions : Fragment(R.layout.fragment_onboarding_permissions) {

    private val binding by viewBinding { FragmentOnboardingPermissionsBinding.bind(it) }
    private lateinit var permissionResultLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var vm: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment reaches STARTED, which is why
        // this happens in onCreate and not in the click handler.
        permissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.values.all { it }
            // A safe cast: if the parent is not an OnboardingDialogFragment, the result is dropped
            // and no navigation happens.
            val fragment = this.parentFragment as? OnboardingDialogFragment
            // For example, {A=true, B=false} goes to manual connect. An empty result map counts as
            // all granted, because all() is true on an empty collection.
            if (allGranted) {
                fragment?.moveToConnect()
            } else {
                Log.w("Permissions were denied")
                fragment?.moveToManualConnect()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is owned by the parent fragment, so this page shares its state with the
        // other onboarding pages.
        vm = this.requireParentFragment().getViewModel()

        binding.onboardingTutorialButton.setOnClickListener {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        // Whatever the view model reports as missing is requested here, turned into an array for
        // the multiple-permissions contract.
        permissionResultLauncher.launch(vm.getMissingPermissions().toTypedArray())
    }
}
