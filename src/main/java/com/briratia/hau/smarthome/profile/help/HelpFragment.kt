/*
 * Shows the help screen: it inflates the layout, gives the router this fragment's NavController,
 * makes the home button go back and fills the list with two options built from string resources.
 * Only the second option has a click action, and it opens the open-source licenses screen through
 * the router only while the fragment is attached to an activity.
 */
package com.briratia.hau.smarthome.profile.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.databinding.FragmentHelpBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import org.koin.androidx.scope.lifecycleScope

class HelpFragment : BaseFragment() {

    /**
     * Injection runs at construction, before the lazily injected router is first read in
     * onViewCreated.
     */
    init {
        injectProfileFeatures()
    }

    private var binding: FragmentHelpBinding by autoCleared()
    private val router: HelpRouter by lifecycleScope.inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        // The controller is handed over once the view exists, before any click listener below can
        // use the router.
        router.navController = findNavController()

        binding.home.setOnClickListener {
            router.goBack()
        }

        binding.list.adapter = HelpAdapter(getOptions())
    }

    override fun screenName(): ScreenName.Help = ScreenName.Help(this::class.java.simpleName)

    /**
     * The list is rebuilt on every view creation; the version option has no listener, so it is not
     * clickable.
     */
    private fun getOptions() = listOf(
        HelpOptionItem(
            title = getString(R.string.settings_help_version_title),
            subtitle = "02.008.01"
        ),
        HelpOptionItem(
            title = getString(R.string.settings_help_button_oss),
            subtitle = getString(R.string.settings_help_oss_description),
            clickListener = { activity?.let { router.presentOpenSourceLicenses(it) } }
        )
    )
}
