/*
 * Shows pending legal documents one at a time and swallows back presses while it is shown. On
 * creation it asks the view model to load documents for the supported locale. Once the view exists
 * it gives the router the nav controller and login-flow flag, then observes the document list. A
 * non-empty list shows its first document with an accept button that shows a spinner and sends the
 * acceptance. An empty list routes onward.
 */
package com.briratia.hau.smarthome.home.legal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.briratia.hau.smarthome.NavHostActivity
import com.briratia.hau.smarthome.R
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.htmlToText
import com.briratia.hau.smarthome.core.extensions.legalSupportedLocale
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocumentType
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.home.databinding.FragmentApproveLegalBinding
import com.briratia.hau.smarthome.home.injection.injectApproveLegalFeatures
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApproveLegalFragment : BaseFragment() {

    /**
     * Runs during construction, before the lazily resolved view model and router are first
     * touched.
     */
    init {
        injectApproveLegalFeatures()
    }

    private val viewModel: ApproveLegalViewModel by viewModel()
    private var binding: FragmentApproveLegalBinding by autoCleared()

    private val scope = lifecycleScope
    /**
     * Resolved on first use in onViewCreated, from the fragment's lifecycle scope.
     */
    private val router: ApproveLegalRouter by lazy(LazyThreadSafetyMode.NONE) {
        scope.get()
    }
    private val args: ApproveLegalFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate runs once per fragment instance, not on each view recreation.
        viewModel.loadLegalDocumentsToApprove(resources.legalSupportedLocale())
        // The callback is bound to this fragment's lifecycle and only logs, so back presses do
        // nothing while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            Log.d("Back button is disabled!")
        }.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApproveLegalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        router.navController = findNavController()
        router.isLoginFlow = args.isLoginFlow
        // Each emission replaces the shown document with the first remaining one. An empty list
        // leaves the screen.
        viewModel.legalDocumentsToApprove.observe(viewLifecycleOwner) { documents ->
            Log.d("Documents for approve count: ${documents.size}")
            if (documents.isEmpty()) {
                navigateToTheNextScreen()
            } else {
                updateUI(documents.first())
            }
        }
        // Must be bound before showProgress or hideProgress is called on the button.
        bindProgressButton(binding.acceptButton)
        binding.logoutButton.setOnClickListener { router.logout() }
    }

    override fun screenName(): ScreenName.LegalConsent {
        return ScreenName.LegalConsent(this::class.java.simpleName)
    }

    private fun updateUI(document: LegalDocument) {
        // Restores the button label after a spinner from an earlier acceptance.
        binding.acceptButton.hideProgress(R.string.general_dialog_accept)
        binding.documentTitle.text = when (document.type) {
            LegalDocumentType.TERMS -> getString(R.string.introduction_legaldocument_terms_title)
            LegalDocumentType.PRIVACY -> getString(R.string.introduction_legaldocument_privacy_title)
            else -> ""
        }
        binding.documentContent.text = document.text.htmlToText()

        // The listener is replaced on every update, so it always captures the document currently
        // shown.
        binding.acceptButton.setOnClickListener {
            with(binding.acceptButton) {
                showProgress {
                    progressColorRes = R.color.color_button_primaryText
                }
            }
            viewModel.acceptLegalDocument(
                resources.legalSupportedLocale(),
                document
            )
        }
    }

    private fun navigateToTheNextScreen() {
        // In the login flow, the token is sent and then either analytics consent or home is shown.
        // Outside it, home is shown without sending the token.
        if (args.isLoginFlow && viewModel.isAnalyticConsentRequired()) {
            sendFCMToken()
            router.presentAnalyticsConsent()
        } else {
            when {
                args.isLoginFlow -> {
                    sendFCMToken()
                    router.presentHome()
                }
                else -> {
                    router.presentHome()
                }
            }
        }
    }

    /**
     * The safe cast makes this a no-op when the host activity is not a NavHostActivity.
     */
    private fun sendFCMToken() {
        (activity as? NavHostActivity)?.sendFCMToken(true)
    }
}
