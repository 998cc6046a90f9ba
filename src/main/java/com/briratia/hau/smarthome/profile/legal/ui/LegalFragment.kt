/*
 * Shows a settings list made of one analytics-consent toggle followed by legal documents loaded
 * for the device's legal locale. Documents are requested once in onCreate. In onViewCreated the
 * list is rebuilt on each LiveData emission: the consent item goes first, then the document links
 * sorted by orderNum. The router must get its navController in onViewCreated before its back or
 * present calls run.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.legalSupportedLocale
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import com.briratia.hau.smarthome.core.legal.domain.model.isEmpty
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.databinding.FragmentLegalBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalFragment : BaseFragment() {
  init {
    // Runs at construction, before the lazily resolved view model and router below are first
    // touched in onCreate.
    injectProfileFeatures()
  }

  private var binding by autoCleared<FragmentLegalBinding>()

  private val legalViewModel: LegalViewModel by viewModel()

  private val router: LegalRouter by lifecycleScope.inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Loading here rather than in onViewCreated requests documents once per fragment instance, not
    // again each time the view is recreated.
    legalViewModel.loadLegalDocuments(resources.legalSupportedLocale())
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?): View {
    binding = FragmentLegalBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Log.d("onViewCreated")
    // Set before the click listeners are attached, so any router call already has a controller.
    router.navController = findNavController()
    binding.home.setOnClickListener {
      router.goBack()
    }
    val adapter = LegalAdapter()
    binding.list.adapter = adapter
    // Tied to the view lifecycle, so emissions stop after the view is destroyed; each emission
    // also re-reads the current tracking state for the consent item.
    legalViewModel.legalDocuments.observe(viewLifecycleOwner, Observer { documents ->
      val data = mutableListOf<LegalOptionItem>()
      data.add(buildConsentItem())
      val legalList = documents
              .map { document -> buildLegalItem(document) }
              .sortedBy { it.orderNum }
      data.addAll(legalList)
      adapter.setItems(data)
    })
  }

  private fun buildConsentItem(): LegalOptionItem {
    return LegalOptionItem.Consent(
            consent = legalViewModel.isAnalyticsTrackingEnabled(),
            title = getString(R.string.settings_legal_tracking_title),
            subtitle = getString(R.string.settings_legal_tracking_description),
            onAccept = { enabled -> legalViewModel.setAnalyticsStatus(enabled) }
    )
  }

  private fun buildLegalItem(document: LegalDocument): LegalOptionItem {
    return LegalOptionItem.Link(document.type.toLocalized(requireContext()),
            subtitle = document.version,
            content = document.text,
            loaded = !document.isEmpty(),
            clickListener = { legalDocument ->
              if (!document.isEmpty()) {
                sendAnalyticsEvent(AnalyticsEvent.settingsLegalType(document.type.name))
                // The cast assumes the adapter passes back the clicked Link item itself.
                router.presentLegalDocument(legalDocument as LegalOptionItem.Link)
              }
            },
            orderNum = document.type.orderNum())
  }

  override fun screenName(): ScreenName.LegalDocuments {
    return ScreenName.LegalDocuments(this::class.java.simpleName)
  }
}
