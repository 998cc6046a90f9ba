/*
 * Shows one legal document received as navigation arguments: the title as given, and the content
 * converted from HTML with htmlToText. The home button is the screen's only action and goes
 * through LegalDocumentRouter, which is given the fragment's NavController once the view exists.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.htmlToText
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.profile.databinding.FragmentLegalDocumentBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import org.koin.androidx.scope.lifecycleScope

/**
 * Shows one legal document, its title and its HTML content as text.
 */
class LegalDocumentFragment : BaseFragment() {

    init {
        // Runs at construction, so whatever it sets up is already in place when the router is
        // first resolved in onViewCreated.
        injectProfileFeatures()
    }

    private var binding by autoCleared<FragmentLegalDocumentBinding>()
    private val args by navArgs<LegalDocumentFragmentArgs>()
    private val router: LegalDocumentRouter by lifecycleScope.inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegalDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // The router gets this fragment's NavController before the home button's listener, which
        // calls goBack, is attached.
        router.navController = findNavController()
        binding.home.setOnClickListener { router.goBack() }
        binding.title.text = args.title
        // The content argument holds HTML, and only its converted text is shown.
        binding.content.text = args.content.htmlToText()
    }

    override fun screenName(): ScreenName.LegalDocumentDetails =
        ScreenName.LegalDocumentDetails(this::class.java.simpleName)
}
