/*
 * Settings screen that shows the user's email from settingsViewModel above a list of entries, each
 * carrying an action that calls the router or logout. In onViewCreated it gives the router the nav
 * controller, wires the back and description clicks, starts observing both view models and then
 * asks them to load. Each time appliancesViewModel.selectable emits, the list is rebuilt with a
 * new adapter, and the appliances entry is included only when that value is true.
 * sendBugReportEmail shares the log file through a chooser, and logout sends an analytics event
 * before routing to login.
 */
package com.briratia.hau.smarthome.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.briratia.hau.smarthome.core.BuildConfig
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.toDateTimeString
import com.briratia.hau.smarthome.core.file.FileHelper
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.appliances.ui.AppliancesViewModel
import com.briratia.hau.smarthome.profile.databinding.FragmentSettingsBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {
    /**
     * Runs at construction, before the first read of any lazily injected property below.
     */
    init {
        injectProfileFeatures()
    }

    /**
     * Assigned in onCreateView, and read only in callbacks that run while the view exists.
     */
    private var binding: FragmentSettingsBinding by autoCleared(this)
    private val appliancesViewModel by viewModel<AppliancesViewModel>()
    private val settingsViewModel by viewModel<SettingsViewModel>()
    /**
     * Resolved from the fragment's Koin scope, and it receives navController in onViewCreated
     * before any entry action can use it.
     */
    private val router by lifecycleScope.inject<SettingsRouter>()
    private val fileHelper by inject<FileHelper>()

    /**
     * Builds the entries in display order, and listOfNotNull drops the null ones: with
     * withAppliances false the list is legal, help, logout (three items), and with true it is
     * appliances, legal, help, logout (four items).
     */
    private fun settings(withAppliances: Boolean): List<SettingsItem> {
        val myAppliances = if (withAppliances) {
            SettingsItem(
                getString(R.string.settings_main_button_appliances), R.drawable.ic_fridge
            ) { router.presentAppliances() }
        } else null
        val legal = SettingsItem(
            getString(R.string.settings_main_button_legal),
            R.drawable.ic_legal
        ) { router.presentLegal() }
        val help = SettingsItem(
            getString(R.string.settings_main_button_help),
            R.drawable.ic_help
        ) { router.presentHelp() }
        // The bug report entry is not listed
        val bugReport: SettingsItem? = null
        val logout = SettingsItem(
            getString(R.string.settings_main_button_logout),
            R.drawable.ic_logout
        ) { logout() }
        return listOfNotNull(myAppliances, legal, help, bugReport, logout)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        // Must be set before any router call, including goBack and the actions in the list
        // entries.
        router.navController = findNavController()

        // A placeholder that stays until userInformation emits and the observer writes the email.
        binding.title.text = "-"

        binding.home.setOnClickListener { router.goBack() }

        binding.description.setOnClickListener { openProfileUrl() }

        // The observers are attached before fetchAppliances and initialize, so the first values
        // these calls produce reach the list and the title.
        observeViewModel()

        appliancesViewModel.fetchAppliances()
        settingsViewModel.initialize()
    }

    override fun screenName() = ScreenName.Settings(javaClass.simpleName)

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, and each
        // new value swaps in a fresh adapter.
        appliancesViewModel.selectable.observe(viewLifecycleOwner, { withAppliances ->
            val settings = settings(withAppliances)
            val settingsAdapter = SettingsAdapter(settings)
            binding.list.adapter = settingsAdapter
        })

        settingsViewModel.userInformation.observe(viewLifecycleOwner, { userInformation ->
            binding.title.text = userInformation.email
        })
    }

    private fun openProfileUrl() {
        val uri = Uri.parse(BuildConfig.serverType.profileUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If the context is null or no installed activity can handle the VIEW intent, the tap does
        // nothing.
        context?.packageManager?.let {
            if (intent.resolveActivity(it) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a plain-text mail whose body includes the current time, formatted, and attaches the
     * log file as a content URI. The flag asks that the receiving app be granted read access to
     * that URI. If getFile finds no file, uris stays empty and the mail goes out without an
     * attachment.
     */
    fun sendBugReportEmail() {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.settings_report_mail_subject)
            )
            putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_report_mail_body, Date().time.toDateTimeString()))
        }
        val uris = ArrayList<Uri>()
        fileHelper.getFile(FILE_NAME)?.let { file ->
            uris.add(fileHelper.getFileUri(file))
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // createChooser always shows a picker, titled with the bug-report label.
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.settings_main_button_bugreport)
            )
        )
    }

    /**
     * Called by the logout entry's action; it records the analytics event before presentLogin
     * leaves this screen.
     */
    private fun logout() {
        sendAnalyticsEvent(AnalyticsEvent.settingsLogout())
        router.presentLogin()
    }

    companion object {
        /**
         * Relative path given to fileHelper.getFile to find the log to attach.
         */
        private const val FILE_NAME = "logs/logfile.log"
    }
}
