/*
 * Hosts one appliance setting screen. It reads the setting type from its navigation arguments,
 * shows that type's title and places the matching child fragment into R.id.content. The router is
 * injected from the Koin lifecycle scope and is given the nav controller in onCreateView. The
 * child receives this fragment's own arguments bundle unchanged.
 */
package com.briratia.hau.smarthome.profile.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.SettingType
import com.briratia.hau.smarthome.profile.databinding.FragmentApplianceSettingBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import com.briratia.hau.smarthome.profile.ui.titleId
import org.koin.androidx.scope.lifecycleScope

class ApplianceSettingFragment : BaseFragment() {

    init {
        // This runs at construction, before the lazily injected router below is first read in
        // onCreateView.
        injectProfileFeatures()
    }

    private var binding by autoCleared<FragmentApplianceSettingBinding>()
    private val args by navArgs<ApplianceSettingFragmentArgs>()
    private val router: ApplianceSettingsRouter by lifecycleScope.inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentApplianceSettingBinding.inflate(inflater, container, false).apply {
            binding = this
            // The controller is assigned before home gets its click listener, so router.goBack has
            // one by the time a tap can call it.
            router.navController = findNavController()
            title.text = getString(args.settingType.titleId)
            // openSetting runs on each view creation and replaces whatever R.id.content holds, so
            // a recreated view does not stack a second child.
            openSetting()
            home.setOnClickListener { router.goBack() }
        }.root

    override fun screenName(): ScreenName.ApplianceSettings =
        ScreenName.ApplianceSettings(javaClass.simpleName)

    private fun openSetting() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.content, getFragment(args.settingType, arguments))
            .commit()
    }

    /**
     * The when has a single branch and no else. A new SettingType value therefore fails to compile
     * here until it gets a branch, and the return type would need widening for a different
     * fragment class.
     */
    private fun getFragment(type: SettingType, args: Bundle?): ChangeNameFragment {
        return when (type) {
            SettingType.CHANGE_NAME -> ChangeNameFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Gives callers outside this fragment a way to leave the screen. It logs and then takes the
     * same router path as the home button.
     */
    fun goBack() {
        Log.d("goBack")
        router.goBack()
    }
}
