/*
 * Shows an onboarding step page whose only varying content is a description string. It is used
 * while the app connects to the device's access point and while that connection is being verified.
 * Each factory method picks a string resource and stores it in the arguments bundle, and
 * onCreateView reads it back into the description view.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingConnectapBinding

class OnboardingConnectAccessPoint : Fragment() {

    /**
     * String resource id read from the fragment arguments; the key descriptionId written by both
     * factories matches this property's name.
     */
    @get:StringRes
    private var descriptionId by argument<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOnboardingConnectapBinding.inflate(inflater, container, false)
        binding.onboardingTutorialDesc.setText(descriptionId)
        return binding.root
    }

    companion object {

        /**
         * The page is shown while joining the access point.
         */
        fun connecting() = OnboardingConnectAccessPoint().apply {
            arguments = Bundle().apply {
                putInt("descriptionId", R.string.onboarding_ap_connecting_description)
            }
        }

        /**
         * The page is shown while the network list is fetched to verify the connection.
         */
        fun verifyingConnection() = OnboardingConnectAccessPoint().apply {
            arguments = Bundle().apply {
                putInt("descriptionId", R.string.onboarding_ap_networklist_fetching_description)
            }
        }

    }

}
